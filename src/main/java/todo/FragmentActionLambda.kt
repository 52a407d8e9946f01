/*
 * Action chosen by kind: 0 calls setupLayout on a WelcomeFragment receiver, and any other kind
 * hides the keyboard of a ProductSelectFragment receiver and passes its activity to z0_2.a.
 */
package todo

import ce.KeyboardUtils
import com.ecwid.android.features.products.selection.view.ProductSelectFragment
import com.ecwid.android.settings.welcome.WelcomeFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2

class FragmentActionLambda(
	receiver: BaseViewBindingFragmentTemplate<*>,
	private val kind: Int,
) : () -> Unit {
	private val receiver = receiver

	override fun invoke() {
		when(kind) {
			0 -> {
				// A receiver of the wrong type for its kind fails with a ClassCastException.
				val _this = receiver as WelcomeFragment
				_this.setupLayout()
			}
			else -> {
				val fragment = receiver as ProductSelectFragment
				KeyboardUtils.hideKeyboard(fragment)
				z0_2.a(fragment.requireActivity())
			}
		}
	}
}
