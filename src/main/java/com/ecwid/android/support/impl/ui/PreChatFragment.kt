/*
 * Screen where the user types a first message before a support chat starts. It binds views from
 * the inflated layout and attaches a PreChatViewModel between onStart and onStop. When the start
 * button is clicked, it sends the message through the Zendesk chat provider. A global layout
 * listener on the activity's root view hides the agents image while the keyboard is showing, and
 * focus changes switch the input's text color between secondary and primary.
 */
package com.ecwid.android.support.impl.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.analytics6.LoggerFactory as AnalyticsLogger
import app.analytics6.AppEvent
import app.di10.AppResources
import ui.dorveno.ids.PreChatLayoutIds
import com.ecwid.android.general.base.BaseFragment
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget
import com.google.android.material.button.MaterialButton
import databinding.FragmentPrechatBinding
import keyboard.KeyboardLayoutListener
import keyboard.KeyboardUtils as SoftKeyboard
import kotlinx.coroutines.launch
import localization.StringResources
import dorveno.PreChatContract
import dorveno.PreChatViewModel
import app.resources.ColorResources
import uihelpers.FocusListener as FocusChangeListener
import chat.support.SessionManager
import app.ui.window.UiMessages
import zendesk.chat.Chat

class PreChatFragment : BaseFragment(), PreChatContract {
    private lateinit var binding: FragmentPrechatBinding
    internal val viewModel: PreChatViewModel = PreChatViewModel()
    internal lateinit var cardWidget: CardWidget
    internal lateinit var descriptionView: TextView
    internal lateinit var messageInput: EditTextWidget

    internal lateinit var startChatButton: MaterialButton

    private lateinit var agentsImage: ImageView

    /**
     * Both are kept so that onDestroyView can remove the listener from the same root view it was
     * added to.
     */
    private var keyboardRootView: View? = null
    private var keyboardLayoutListener: KeyboardLayoutListener? = null

    private val analytics = AnalyticsLogger

    internal val labelSecondaryColor = ColorResources.u2_label_secondary
    internal val labelPrimaryColor = ColorResources.u2_label_primary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged only on a fresh create, so recreation after a configuration change does not count
        // a second opening.
        if (savedInstanceState == null) {
            analytics.logEvent(
                AppEvent.CHAT_OPENED
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(PreChatLayoutIds.fragment_dorveno, container, false)
        this.binding = FragmentPrechatBinding.bind(root)
        return root
    }

    override fun onStart() {
        super.onStart()
        viewModel.attach(this)
        // State is observed only when the view model exposes a scope; the detach in onStop pairs
        // with this attach.
        viewModel.scope?.launch {
            viewModel.observeState(this@PreChatFragment)
        }
    }

    override fun onStop() {
        viewModel.detach()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        SoftKeyboard.hideKeyboard(this)
    }

    override fun onDestroyView() {
        // The root view belongs to the activity and outlives this fragment's view, so the listener
        // must be removed here or it would keep updating released views.
        keyboardLayoutListener?.let { keyboardRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardLayoutListener = null
        keyboardRootView = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            cardWidget = fragmentDorvenoCardwidget
            descriptionView = fragmentDorvenoEmojiTextViewDescription
            messageInput = fragmentDorvenoEditTextWidgetMessageInput
            startChatButton = fragmentDorvenoButtonWidgetStartChat
            agentsImage = fragmentDorvenoImageViewAgents
        }

        // The input starts in the secondary color; the focus listener below switches it to primary
        // on focus and back on losing focus.
        messageInput.setTextColor(labelSecondaryColor)
        val descriptionEmojiSpacing: String = " \u200D\u200D\u200D "
        val preChatOpenedSubstring: String = "\uD83D\uDC69\u200D\uD83D\uDCBB\uD83D\uDC68\u200D\uD83D\uDCBB"
        val preChatDescription: String = AppResources.context.getString(StringResources.dorveno_description)
        // The displayed text is the localized description followed by a spacing string and an
        // extra character sequence, while contentDescription gets only the localized part, so
        // accessibility services read just that.
        val description = "$preChatDescription$descriptionEmojiSpacing$preChatOpenedSubstring"
        descriptionView.text = description
        descriptionView.contentDescription = preChatDescription

        startChatButton.setOnClickListener { sendMessage() }

        with (messageInput.editTextField) {
            onFocusChangeListener = FocusChangeListener(::onChatMessageFocusGained, this, ::onChatMessageFocusLost)
        }

        activity?.window?.decorView?.rootView?.run {
            val listener = KeyboardLayoutListener(this, ::onKeyboardVisibilityChanged)
            keyboardRootView = this
            keyboardLayoutListener = listener
            viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        // Back on the card goes through setupLayout, which first drops input focus and only
        // toggles the card on a later press.
        cardWidget.setOnBackClickListener { setupLayout() }

    }

    private fun onChatMessageFocusGained() {
        messageInput.setTextColor(labelPrimaryColor)
    }

    private fun onChatMessageFocusLost() {
        messageInput.setTextColor(labelSecondaryColor)
    }

    private fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        // GONE rather than INVISIBLE removes the image from layout, which frees its space while
        // the keyboard takes room.
        agentsImage.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
    }

    override fun setupLayout() {
        if (messageInput.hasFocus()) {
            messageInput.clearFocus()
        } else {
            viewModel.toggleCardVisibility.toggle()
            viewModel.analyticsTracker.reset()
        }
    }

    override fun clearChatSession() {
        UiMessages.showNetworkAbsentMessage()
    }

    override fun getMessage(): String? {
        val message = messageInput.getText()
        // Empty input and input equal to the placeholder resource text both count as no message;
        // for example, an empty field returns null and sendMessage then does nothing.
        return if (message.isNotEmpty() && message != AppResources.context.getString(StringResources.dorveno_message_input_empty_text)) {
            message
        } else {
            null
        }
    }

    override fun sendMessage() {
        getMessage()?.let { message ->
            if (SessionManager.client != null) {
                Chat.INSTANCE.providers()?.chatProvider()?.run {
                    // The chat's department is set before the message is sent.
                    setDepartment("Support Team", null)
                    sendMessage(message)
                }
            }
        }
    }
}
