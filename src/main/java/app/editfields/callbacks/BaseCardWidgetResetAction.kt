package app.editfields.callbacks

import com.ecwid.android.categories.details.view.CategoryDetailsFragment
import com.ecwid.android.ui.common.editfields.EditFieldsFragment
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate

/**
 * Represents an action that shows the editor of a base card widget.
 * The action can be initiated from different fragments, including [EditFieldsFragment] and [CategoryDetailsFragment].
 *
 * @param fragment The fragment from which the action is initiated.
 * @param type 0 for an [EditFieldsFragment], any other value for a [CategoryDetailsFragment].
 */
class BaseCardWidgetResetAction(
  private val fragment: BaseViewBindingFragmentTemplate<*>,
  val type: Int
) : () -> Unit {
  /**
   * Throws ClassCastException when type does not match the fragment's class.
   */
  override operator fun invoke() {
    when (type) {
      // Does nothing when the card widget is null; the other branch also stops on a null view.
      0 -> {
        (fragment as EditFieldsFragment).cardWidget?.let {
          it.showEditor()
        }
      }
      else -> {
        (fragment as CategoryDetailsFragment).presenter.fragment?.cardWidget?.showEditor()
      }
    }
  }
}
