package productform

import com.ecwid.android.products.creation.view.ProductCreatingFragment
import keyboard.KeyboardUtils

/** Run once the name input is laid out: focuses it and shows the keyboard for it. */
class PostShowListener(private val fragment: ProductCreatingFragment) : Runnable {
    override fun run() {
        val editText = fragment.nameInput.editText
        editText.requestFocus()
        KeyboardUtils.showKeyboard(editText)
    }
}
