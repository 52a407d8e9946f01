/*
 * No-argument callback that cancels the product display fragment's editor; the receiver is cast to
 * that fragment when constructed.
 */
package app.productdisplay

import com.ecwid.android.features.products.display.view.ProductDisplayFragment

class ReloadReference(receiver: Any): () -> Unit {

    private val receiver: ProductDisplayFragment

    init {
        this.receiver = receiver as ProductDisplayFragment
    }

    override fun invoke() {
        this.receiver.onEditorCancelClick()
    }

}
