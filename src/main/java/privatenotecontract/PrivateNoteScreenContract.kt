package privatenotecontract

import widgets.PrivateNoteScreenProperties

/** The private note screen of a discount coupon, as its presenter drives it. */
interface PrivateNoteScreenContract {

    interface View {
        /** Opens the card's editor on the note and shows the keyboard. */
        fun startEditing()

        /** Hides the keyboard and closes the card's editor. */
        fun finishEditing()

        fun showProgress()

        fun hideProgress()

        /** Shows the note that [properties] hold. */
        fun render(properties: PrivateNoteScreenProperties)
    }
}
