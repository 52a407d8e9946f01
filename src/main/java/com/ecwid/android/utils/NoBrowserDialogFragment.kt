/*
 * Dialog fragment that shows a no-browser title and text, built through the shared alert-dialog
 * factory with its defaults applied.
 */
package com.ecwid.android.utils

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.search.AlertDialogFactory
import strings.StringResources

class NoBrowserDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialogFactory.applyDefaults(
            AlertDialogFactory.builder(requireContext())
                .title(StringResources.no_browser_title)
                .hint(StringResources.no_browser_text)
        ).create()
    }
}
