package seo.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import com.ecwid.android.ui.product.seo.ProductSeoFragment

class SeoEditorActionListener(val fragment: ProductSeoFragment) : (Int?, KeyEvent?) -> Unit {
    /**
     * Saves the SEO form through the fragment's presenter when the keyboard's Done action fires;
     * other actions and the key event are ignored.
     */
    override fun invoke(i: Int?, k: KeyEvent?) {
        if (i == EditorInfo.IME_ACTION_DONE) {fragment.presenter.save()}
    }
}
