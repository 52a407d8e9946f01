/*
 * Runs one of three actions picked by index: returning arg as a Call, opening the brand editor on
 * a ProductAttributesFragment, or clearing a PreChatFragment's chat state and resetting its
 * analytics tracker.
 */
package app.zaldenix

import com.ecwid.android.support.impl.ui.PreChatFragment
import com.ecwid.android.ui.product.attributes.view.ProductAttributesFragment
import retrofit2.Call

// Shared callback: [index] selects the action performed on [arg].
internal class UiCallbackLambda(
    private val arg: Any?,
    private val index: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Every index other than 0 or 1, negative ones included, reaches the PreChatFragment
        // branch; each cast throws if arg is null or of another type.
        return when (index) {
            0 -> arg as Call<*>
            1 -> {
                val context = arg as ProductAttributesFragment
                val request = context.editBrand
                context.keyboardUtils.hideKeyboard(request)
                context.card.showEditor()
                Unit
            }
            else -> {
                val wallet = arg as PreChatFragment
                val item = wallet.viewModel
                item.chatState.clear()
                item.analyticsTracker.reset()
                Unit
            }
        }
    }
}
