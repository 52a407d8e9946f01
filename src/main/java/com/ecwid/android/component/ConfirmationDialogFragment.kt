/*
 * Builds a confirmation alert dialog from values kept in the fragment's arguments Bundle. The
 * Factory's newInstance writes only the non-null values under fixed keys, and onCreateDialog reads
 * them back under the same keys. For the title and message a nonzero resource id wins over plain
 * text. The positive and negative buttons each get a click listener object that is given this
 * fragment.
 */
package com.ecwid.android.component

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import ui.confirm.ConfirmationDialogClickListener
import confirm.ConfirmationPositiveClickListener
import app.di10.AppResources
import app.search.AlertDialogFactory

class ConfirmationDialogFragment: DialogFragment() {

    companion object Factory {
        @JvmStatic
        fun newInstance(
            messageResId: Int? = null,
            message: CharSequence? = null,
            titleResId: Int? = null,
            positiveResId: Int?,
            negativeResId: Int?,
            positiveColorResId: Int? = null,
            title: CharSequence? = null
        ): ConfirmationDialogFragment {
            val dialog = ConfirmationDialogFragment()

            dialog.arguments = Bundle().apply {
                // Each value is stored only when it is non-null, so an absent key later reads as
                // getInt's default of 0.
                messageResId?.let { putInt("message_res_id", it) }
                message?.let { putCharSequence("message", it) }

                titleResId?.let { putInt("title_res_id", it) }
                title?.let { putCharSequence("title", it) }

                positiveResId?.let { putInt("positive_res_id", it) }
                negativeResId?.let { putInt("negative_res_id", it) }
                positiveColorResId?.let { putInt("positive_color_res_id", it) }
            }

            return dialog
        }
    }

    var confirmAction: (() -> Unit)? = null

    var dismissAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing title_res_id reads as 0, which selects the text fallback. For example,
        // newInstance(title = "Delete?", positiveResId = a, negativeResId = b) has no title id, so
        // the title is "Delete?".
        val titleArgRes = requireArguments().getInt("title_res_id")

        val title: String? = when {
            titleArgRes != 0 -> AppResources.context.getString(titleArgRes)

            else -> requireArguments().getCharSequence("title")?.toString()
        }

        var dialogBuilder =
            AlertDialogFactory.createBuilder(requireContext())

        // With no message id the text message is used, and if that is also absent the message is
        // "", never null. The title, by contrast, may stay null.
        var message: String? =
            when (val messageResId = requireArguments().getInt("message_res_id")) {
                0 -> requireArguments().getCharSequence("message")?.toString() ?: ""
                else -> resources.getString(messageResId)
            }

        dialogBuilder = dialogBuilder.setMessage(message)

        dialogBuilder = dialogBuilder.setTitle(title)

        // Both button labels are read as resource ids, and each listener gets this fragment.
        dialogBuilder = dialogBuilder
            .setPositiveButton(
                requireArguments().getInt("positive_res_id"),
                ConfirmationPositiveClickListener(this)
            )
            .setNegativeButton(
                requireArguments().getInt("negative_res_id"),
                ConfirmationDialogClickListener(this)
            )
        return dialogBuilder.create()
    }

}
