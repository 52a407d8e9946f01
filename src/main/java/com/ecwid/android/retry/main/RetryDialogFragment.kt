/*
 * Shows an alert dialog for a failed request, with retry and close buttons plus a help button when
 * FeatureFlags.isOwnerPlan is set. Factory.newInstance formats the title and message from string
 * resources and stores them with the retry tag in the fragment arguments. The lazy properties read
 * those arguments back when onCreateDialog builds the dialog. The parent fragment must implement
 * DialogCallback: retry passes it the stored tag, and the help and close listeners receive both
 * this fragment and the callback.
 */
package com.ecwid.android.retry.main

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.di10.AppResources
import common.FeatureFlags
import app.search.AlertDialogFactory
import errors.RequestState
import app.auth3.AppModule
import app.retry.CancelClickListener
import app.retry.HelpClickListener
import app.retry.RetryStrings
import strings.StringResources

class RetryDialogFragment : DialogFragment() {
    companion object {
        val FACTORY = Factory()
    }

    private val retryStrings = RetryStrings.instance
    /**
     * Each argument is read lazily on first use and throws if the fragment was created without it,
     * so instances should come from Factory.newInstance, which sets all three.
     */
    private val errorCode by lazy { arguments?.getString("error_code") ?: throw RuntimeException("No extra 'error_code'") }
    private val errorMessage by lazy { arguments?.getString("error_message") ?: throw RuntimeException("No extra 'error_message") }
    private val retryTagKey by lazy { arguments?.getString("retry_tag_key") ?: throw RuntimeException("No extra 'retry_tag_key") }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Only the parent fragment is checked, not the activity, so showing this dialog from an
        // activity or from a fragment without DialogCallback throws here.
        val dialogCallback = parentFragment as? DialogCallback
            ?: throw RuntimeException("Parent fragment should implement DialogCallback.")

        var builder = AlertDialogFactory.create(requireContext())
            .setTitle(this.errorCode)
            .setMessage(this.errorMessage)
            // The feature lookups run for their side effects; the help switch itself is static.
            val component = AppModule.component
            component.features()
            component.features()
            // The help button is added only when isOwnerPlan is set. The retry and close buttons
            // are always added; retry hands the failed request's tag to the parent.
            builder = builder.setPositiveButton(StringResources.common_labels_retry_button) { dialogCallback.onRetry(retryTagKey) }
            if (FeatureFlags.isOwnerPlan) {
                builder = builder.setNeutralButton(
                    StringResources.common_labels_help_button,
                    HelpClickListener(this, dialogCallback)
                )
            }
            builder = builder.setNegativeButton(
            StringResources.common_labels_close_button,
            CancelClickListener(this, dialogCallback))
        return builder.create()
    }

    class Factory {
        fun newInstance(retryTagKey: String, errorDetail: RequestState.Failed.ErrorDetail): RetryDialogFragment {
            val appResources = AppResources.instance
            val errorCode = appResources.getString(StringResources.incompleteAction_title)
            // The message embeds the failure as code, colon, message; for example, code 500 with
            // message "Timeout" becomes "500: Timeout" inside the formatted description.
            val errorMessage = appResources.resources.getStringWithArgs(
                StringResources.incompleteAction_description,
                *arrayOf("errorMessage" to "${errorDetail.code}: ${errorDetail.message}")
            )
            return RetryDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("error_code", errorCode)
                    putString("error_message", errorMessage)
                    putString("retry_tag_key", retryTagKey)
                }
            }
        }
    }

    interface DialogCallback {
        fun onRetry(retryTag: String)
        fun onClose()
    }
}
