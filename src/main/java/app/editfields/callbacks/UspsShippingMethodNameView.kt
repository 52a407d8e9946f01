package app.editfields.callbacks

import androidx.annotation.StringRes

/** The screen that edits the USPS shipping method's name: it shows an error or a helper text under the field. */
interface UspsShippingMethodNameView {

    fun showError(@StringRes message: Int)

    fun showHelperText(@StringRes message: Int)
}
