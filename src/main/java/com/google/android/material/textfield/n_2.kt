package com.google.android.material.textfield

import android.view.View
import com.ecwid.android.ui.product.menu.edit.ProductDetailsEditMenuDialogFragment
import editmenu.openVariations

/** A click on a row of the product edit menu; kind 1 is the variations row. */
class n_2(private val fragment: ProductDetailsEditMenuDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) fragment.openVariations()
    }
}
