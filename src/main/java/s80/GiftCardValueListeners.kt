package s80

import android.text.Editable
import android.text.TextWatcher
import app.views.ViewUtils
import com.ecwid.android.ui.product.options.optionvalue.giftcard.GiftCardValueFragment

/** The editor's Done button: saves the value, as going back does. */
class EditorDoneClickListener(private val fragment: GiftCardValueFragment) : () -> Unit {
    override fun invoke() = fragment.setupLayout()
}

/** The editor's Cancel button: closes the editor without saving. */
class EditorCancelClickListener(private val fragment: GiftCardValueFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}

/** The card's back button: saves the value and closes the editor. */
class BackClickListener(private val fragment: GiftCardValueFragment) : () -> Unit {
    override fun invoke() = fragment.setupLayout()
}

/** The price field: a new entry clears the price error. */
class GiftCardValueTextWatcher(private val fragment: GiftCardValueFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.errorPriceTextWidget?.let { ViewUtils.hide(it) }
    }
}
