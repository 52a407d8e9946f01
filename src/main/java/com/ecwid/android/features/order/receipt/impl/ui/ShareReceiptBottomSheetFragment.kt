/*
 * A bottom sheet offering four ways to share an order's receipt: mail, print, copy link and share
 * link. The view model is built with the context and the order ID from the arguments, and once the
 * view exists it asks the router to load that order. render shows a spinner on at most one option.
 * handleCommand turns each command into an intent, a clipboard write, a toast or a dismissal.
 * onBindingReady fills the option fields that onBindingStateRestored and render then use.
 */
package com.ecwid.android.features.order.receipt.impl.ui

import app.actions.FeaturedHeaderClickListener
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import arguments.ArgumentProperty
import app.ui.clicks.ActionClickListener as PrimaryClickListener
import app.ui.clicks.SecondaryClickListener
import com.ecwid.android.mvvm.BaseMvvmBottomSheetFragment
import io.sentry.hints.o_2
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import receiptbinding.ReceiptSharingOptionsBinding
import app.view.ScrollViewBinding
import order.receipt.share.CopyToClipboard as CopyToClipboardAction
import order.receipt.share.ReceiptEffectLambda
import order.receipt.share.ReceiptShareClickListener
import order.receipt.share.ShareReceiptCancelAction
import order.receipt.share.ShareReceiptAction as ShareReceiptCommand
import order.receipt.share.ShareReceiptNoneAction
import order.receipt.share.SendReceiptViaMail
import order.receipt.share.ShareReceiptLink
import pridevex.ShareReceiptIds
import pridevex.ShareReceiptLayouts
import app.di10.AppResources
import strings.StringResources

internal class ShareReceiptBottomSheetFragment : BaseMvvmBottomSheetFragment<ShareReceiptState, Any, ReceiptViewModel, ViewBinding>() {

    /**
     * parametersOf is evaluated when the view model is first resolved, so at that moment the
     * fragment must be attached and must have its arg_order_id argument.
     */
    override val viewModel by viewModel<ReceiptViewModel> { parametersOf(requireContext(), argOrderId) }

    /**
     * Looked up once on first use. The as? cast gives null when the service is not a
     * ClipboardManager, and copyToClipboard then sets no clip.
     */
    private val clipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    }
    private val argOrderId: String by ArgumentProperty<String>("arg_order_id")

    lateinit var mailOption: PrideVexOptionView

    lateinit var printOption: PrideVexOptionView

    lateinit var copyLinkOption: PrideVexOptionView

    lateinit var shareLinkOption: PrideVexOptionView

    /**
     * Lookup works on two levels: first the options layout inside the root, with its own failure
     * message, then the four options inside that layout in the order copy, mail, print, share. The
     * root is cast to ScrollView and the options layout to LinearLayout. If, for example, the
     * print option is missing, id holds the print ID when the exception is built.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(ShareReceiptLayouts.v_share_receipt, container, false)
        val optionsLayoutId = ShareReceiptIds.v_share_receipt_options_layout
        val optionsLayout = o_2.a(optionsLayoutId, view) as View?
        if (optionsLayout == null) {
            val resourceName = view.resources.getResourceName(optionsLayoutId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // Each lookup updates the ID first, so a failure reports the option that is missing
        var id = ShareReceiptIds.view_share_receipt_options_copy
        val copyView = o_2.a(id, optionsLayout) as PrideVexOptionView?
        if (copyView != null) {
            id = ShareReceiptIds.view_share_receipt_options_mail
            val mailView = o_2.a(id, optionsLayout) as PrideVexOptionView?
            if (mailView != null) {
                id = ShareReceiptIds.view_share_receipt_options_print
                val printView = o_2.a(id, optionsLayout) as PrideVexOptionView?
                if (printView != null) {
                    id = ShareReceiptIds.view_share_receipt_options_share
                    val shareView = o_2.a(id, optionsLayout) as PrideVexOptionView?
                    if (shareView != null) {
                        val options = ReceiptSharingOptionsBinding(
                            optionsLayout as LinearLayout, copyView, mailView, printView, shareView
                        )
                        return ScrollViewBinding(view as ScrollView, options)
                    }
                }
            }
        }
        val resourceName = optionsLayout.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The binding must be a ScrollViewBinding; the option views come from its content field.
     */
    override fun onBindingReady(binding: ViewBinding) = with(binding as ScrollViewBinding) {
        // The listeners and render rely on these four fields, so they are assigned here first.
        mailOption = content.mailOption
        printOption = content.printOption
        shareLinkOption = content.shareLinkOption
        copyLinkOption = content.copyLinkOption
    }

    override fun onBindingStateRestored(binding: ViewBinding) {
        // Each listener receives this fragment rather than the view model.
        mailOption.setOnClickListener(ReceiptShareClickListener(this))
        printOption.setOnClickListener(PrimaryClickListener(this, 1))
        copyLinkOption.setOnClickListener(SecondaryClickListener(this, 1))
        shareLinkOption.setOnClickListener(FeaturedHeaderClickListener(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view requests the order again. Inside run,
        // router and orderId are the view model's own members, and ReceiptEffectLambda wraps the
        // view model.
        viewModel.run {
            router.loadOrder(orderId, ReceiptEffectLambda(this))
        }
    }

    /**
     * loadingButton holds a single value, so at most one option spins. For example, COPY_LINK sets
     * only copyLinkOption loading, and null leaves all four showing their icons.
     */
    override fun render(renderState: ShareReceiptState) {
        val state = renderState
        mailOption.setLoading(state.loadingButton == ShareReceiptState.LoadingButton.MAIL)
        printOption.setLoading(state.loadingButton == ShareReceiptState.LoadingButton.PRINT)
        copyLinkOption.setLoading(state.loadingButton == ShareReceiptState.LoadingButton.COPY_LINK)
        shareLinkOption.setLoading(state.loadingButton == ShareReceiptState.LoadingButton.SHARE_LINK)
    }

    /**
     * Precondition: command must be a ShareReceiptCommand, otherwise the cast throws
     * ClassCastException. The branches are checked in order and the first matching type wins.
     */
    override fun handleCommand(command: Any) {
        // Commands matching no branch are ignored.
        val action = command as ShareReceiptCommand
        when {
            action is CopyToClipboardAction -> { copyToClipboard(action.receiptUrl) }
            action is SendReceiptViaMail -> sendReceiptViaMail(action.fileName, action.receiptFileUri)
            action is ShareReceiptLink -> copyAndShareReceiptLink(action.link, action.fileName)
            action is ShareReceiptCancelAction -> showErrorMsg()
            action is ShareReceiptNoneAction -> dismiss()
        }
    }

    /**
     * Receives the action's fileName as the subject and its file URI as EXTRA_STREAM; the intent
     * is wrapped in a chooser titled with feedback_chooser_title.
     */
    private fun sendReceiptViaMail(title: String, uri: Uri) {
        val sendIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_SUBJECT, title)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .setType("text/plain")
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireActivity().startActivity(
            Intent.createChooser(
                sendIntent,
                AppResources.getString(StringResources.feedback_chooser_title)
            )
        )
    }

    /**
     * Sends the link as EXTRA_TEXT with the action's fileName as the subject. Unlike the mail
     * path, the intent is started without a chooser, and nothing here writes to the clipboard.
     */
    private fun copyAndShareReceiptLink(url: String, storeName: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, url)
            .putExtra(Intent.EXTRA_SUBJECT, storeName)
            .setType("text/plain")
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        requireActivity().startActivity(sendIntent)
    }

    /**
     * The clip is labelled "receipt", and the long toast shows the uploaded-response string.
     */
    private fun copyToClipboard(text: String) {
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("receipt", text))
        Toast.makeText(
            requireContext(),
            StringResources.order_receipt_action_response_uploaded,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Shown for ShareReceiptCancelAction.
     */
    private fun showErrorMsg() {
        Toast.makeText(
            requireContext(),
            StringResources.order_receipt_action_response_error,
            Toast.LENGTH_LONG
        ).show()
    }

    companion object

}
