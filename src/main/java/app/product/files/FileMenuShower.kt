/*
 * Acts as the click handler that opens the popup menu for one file. It records the file id on the
 * fragment's presenter and builds a themed PopupMenu anchored on the clicked view. Item clicks are
 * routed to DeleteFileMenuListener, and the first item's title is recolored red before the menu is
 * shown.
 */
package app.product.files

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu
import app.di10.AppResources
import com.ecwid.android.ui.product.files.ProductFilesFragment

class FileMenuShower(val fragment: ProductFilesFragment) : (View, Long) -> Unit {
    override fun invoke(view: View, file: Long) {
        // Set before the menu opens, so a later menu action can read this file's id from the
        // presenter.
        fragment.presenter.fileId = file
        val popup = PopupMenu(
            ContextThemeWrapper(fragment.context, app.resources.StyleIds.popup_menu_style),
            view
        )
        popup.setOnMenuItemClickListener(
            DeleteFileMenuListener(
                fragment
            )
        )
        popup.inflate(app.di10.MenuIds.menu_product_files)
        // Index 0 is treated as the delete entry; reordering the menu resource would recolor a
        // different item.
        val deleteActionView = popup.menu.getItem(0)
        val coloredText = SpannableString(
            AppResources.getString(
                app.strings.StringResources.product_files_menu_delete_file
            )
        )
        // The span covers the whole title, from 0 to its length.
        coloredText.setSpan(
            ForegroundColorSpan(AppResources.getColor(app.resources.ColorResources.u2_red)),
            0,
            coloredText.length,
            0
        )
        deleteActionView.title = coloredText
        popup.show()
    }
}
