/*
 * Shows a trial upgrade alert whose message and buttons depend on the current billing
 * availability, which is read once when the dialog is built. onCreateDialog requires the
 * UpgradeDialogInfo argument and derives three flags from a single availability value. It then
 * resolves the message to a string and creates the dialog. onResume replaces the positive button's
 * handler, because the button only exists once the dialog has been shown. openUpgradeFlow hands
 * the argument's source and feature to the launcher, whose callback dismisses this dialog.
 */
package com.ecwid.android.applicationstatus.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import arguments.ArgumentDelegate
import app.billing.resolution.AvailabilityChannel
import app.billing.resolution.BillingAvailabilityManager
import billingstate.BillingStates
import com.ecwid.android.upgrade.StringOrRes
import com.ecwid.android.upgrade.UpgradeDialogInfo
import app.di10.AppResources
import app.search.AlertDialogFactory
import app.features.StoreFeature
import injection.KoinInjection
import resources.StringResources
import telvitia.TrialUpgradeDialogClickListener
import telvitia.TrialUpgradeDialogIds
import telvitia.TrialUpgradeViewClickListener
import app.billing.ui.UpgradeScreenLauncher

class TrialUpgradeDialogFragment : DialogFragment() {

    /**
     * Resolved on first use in onCreateDialog, not when the fragment is constructed.
     */
    private val billingAvailabilityManager: Lazy<BillingAvailabilityManager> =
        KoinInjection.injectLazy(BillingAvailabilityManager::class.java)

    @JvmField val infoArg =
        ArgumentDelegate<UpgradeDialogInfo>(ARG_DIALOG_INFO)

    internal val argUpgradeDialogInfo: UpgradeDialogInfo?
        get() = infoArg.read(arguments, infoArg.key)

    private val trialUpgradeController = UpgradeScreenLauncher(this) { dismiss() }

    @Suppress("NestedBlockDepth")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalArgumentException if the dialog was created without its info argument.
        val upgradeInfo = requireNotNull(argUpgradeDialogInfo)

        val billingAvailability = billingAvailabilityManager.value.getAvailability()
        val billingIsAvailable = BillingStates.isAvailable(billingAvailability)
        // Only the DIRECTLY_WEB channel sets this flag. When billing is not available on that
        // channel, the message text is empty and no message body is shown.
        val externalPermissionGranted = billingAvailability == AvailabilityChannel.DIRECTLY_WEB
        val billingCanUpgrade = BillingStates.canUpgrade(billingAvailability)

        val message = when {
            billingIsAvailable -> upgradeInfo.message
            externalPermissionGranted -> StringOrRes(text = "")
            else -> StringOrRes(resId = StringResources.trial_upgrade_dialog_billing_not_available)
        }

        // The neutral button is shown only when an upgrade is possible
        val neutralButtonId = if (billingCanUpgrade) {
            upgradeInfo.upgradeButtonId ?: TrialUpgradeDialogIds.upgradeNowId
        } else {
            null
        }

        val positiveButtonId = when {
            // Without an upgrade path the single button reads as OK and there is no neutral
            // button.
            billingCanUpgrade -> upgradeInfo.laterButtonId ?: TrialUpgradeDialogIds.remindLaterId
            else -> StringResources.common_labels_ok_button
        }

        // Exactly one of the text and the resource id has to be set
        val messageResId = message.resId
        val plainText = message.text
        // Example: a message with only resId resolves through the app context, while a message
        // with both fields set, or neither, throws IllegalArgumentException.
        val messageText: String = if (messageResId != null && plainText == null) {
            ResourceStringLookup(messageResId)
        } else {
            if (messageResId != null || plainText == null) {
                throw IllegalArgumentException()
            }
            plainText
        }

        val alertDialog = AlertDialogFactory.create(requireContext()).run {
            // The message may be empty
            setTitle(upgradeInfo.title)
            // No listener is passed here. onResume attaches one directly to the button view, and
            // that replaces the dialog's default dismiss-on-click.
            setPositiveButton(positiveButtonId, null)
            if (messageText.isNotEmpty()) {
                setMessage(messageText)
            }
            if (neutralButtonId != null) {
                setNeutralButton(
                    neutralButtonId,
                    TrialUpgradeDialogClickListener(this@TrialUpgradeDialogFragment)
                )
            }
            create()
        }

        return alertDialog
    }

    override fun onResume() {
        // The cast holds because onCreateDialog always returns an AlertDialog.
        val alertDialog = requireDialog() as AlertDialog
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(
                TrialUpgradeViewClickListener(this)
            )

        super.onResume()
    }

    fun openUpgradeFlow() {
        // When the info argument is missing, the feature falls back to StoreFeature.APP.
        val source = argUpgradeDialogInfo?.source ?: ""
        val feature: StoreFeature =
            argUpgradeDialogInfo?.feature ?: StoreFeature.APP

        trialUpgradeController.launchUpgrade(
            requireActivity(),
            source,
            feature
        )
    }

    /**
     * Looks up strings through the application context, so the lookup does not depend on the
     * fragment being attached.
     */
    private object ResourceStringLookup : (Int) -> String {
        override fun invoke(resId: Int): String =
            AppResources.appContext.getString(resId)
    }

    companion object {
        private const val ARG_DIALOG_INFO = "dialog_info"
    }
}
