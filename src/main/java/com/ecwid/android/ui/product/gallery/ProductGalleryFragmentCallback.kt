/*
 * Callback shared by two screens, with the branch chosen by the type given at construction. Type 0
 * treats the value as a menu item id for the product gallery fragment. Any other type treats it as
 * a nullable Date for the reports date picker dialog. The fragment is cast to the type the branch
 * expects, so a mismatched pairing of fragment and type throws ClassCastException.
 */
package com.ecwid.android.ui.product.gallery

import androidx.fragment.app.Fragment
import appresources.R
import com.ecwid.android.general.dates.ReportsDatePickerDialogFragment
import java.util.Date
import app.reports6.ReportsViewModel

class ProductGalleryFragmentCallback(
    private val fragment: Fragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> processItemId((value as Int))
            else -> selectDate(value as Date?)
        }
    }

    private fun processItemId(itemId: Int) {
        if (itemId == R.id.menu_product_gallery_item_sort) {
            (fragment as ProductGalleryFragment).presenter.run {
                // Pending requests are cleared even when the presenter has no gallery fragment. In
                // that case the method returns without entering sort mode.
                pendingRequests.clear()
                val galleryFragment = galleryFragment ?: return
                with(galleryFragment) {
                    fabAddImage.hide()
                    cardWidget.showEditor()
                    uploadingImagesAdapter.sortEnabled = true
                    // A full refresh makes every bound item redraw with sorting enabled.
                    uploadingImagesAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun selectDate(date: Date?) {
        val reportsDatePickerDialogFragment = (fragment as ReportsDatePickerDialogFragment)
        if (date != null) {
            reportsDatePickerDialogFragment.dateListener?.onDateSelected(date)
        }
        // The selected date in the view model is reset to null after every call, whether or not a
        // date was delivered to the listener.
        reportsDatePickerDialogFragment.viewModel?.selectedDate?.postValue(null)
    }
}
