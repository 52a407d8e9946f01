package optionvalue

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.ecwid.android.ui.product.options.optionvalue.view.ProductOptionValueFragment

/** The option value editor's Done button: applies the name and price entered to the value and saves it. */
class EditorDoneListener(private val fragment: ProductOptionValueFragment) : () -> Unit {
    override fun invoke() = fragment.presenter.applyChanges()
}

/** The editor's Cancel button: closes the editor without saving. */
class EditorCancelListener(private val fragment: ProductOptionValueFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}

/** The card's back button: goes back as the system back does. */
class BackClickListener(private val fragment: ProductOptionValueFragment) : () -> Unit {
    override fun invoke() = fragment.setupLayout()
}

/** The delete button: the value's action removes it (from a new option's values, or from the stored option, saved). */
class DeleteClickListener(private val fragment: ProductOptionValueFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.valueModel?.reset()
    }
}

/** The "set as default" button: marks the value to be made the option's default when saved, and says so. */
class SetDefaultClickListener(private val fragment: ProductOptionValueFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.state ?: return
        fragment.presenter.setAsDefault = true
        fragment.showSetAsDefaultToast(fragment.getValueName())
        fragment.showDefaultLabel()
    }
}

/** The price field: a new entry clears the price error. */
class PriceTextWatcher(private val fragment: ProductOptionValueFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = fragment.clearPriceError()
}
