/*
 * Bottom sheet that lets the user pick how to contact a phone number passed in the arguments,
 * along with the list of messengers to offer and the source used for analytics. onViewCreated
 * attaches the adapter, closes the sheet when the list is missing or empty, and otherwise shows
 * the list followed by a COPY entry. A tap either copies the phone and shows a confirmation, or
 * builds a messenger intent from a normalized number and starts it; both record the choice. The
 * sheet dismisses itself after every tap.
 */
package com.ecwid.android.externalmessaging.impl.presentation

import adapters.MessengerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import arguments.ArgumentProperty
import arguments.EnumArgument
import arguments.OptionalListArgument as ListArgument
import com.ecwid.android.externalmessaging.api.MessagingSource
import com.ecwid.android.externalmessaging.impl.Messenger
import com.ecwid.android.externalmessaging.impl.R
import com.ecwid.android.ui.common.BottomSheetFragment
import localization.StringResources
import app.ui.window.UiMessages
import app.messaging2.MessengerAnalytics
import app.messaging2.MessengerIntents
import org.koin.android.ext.android.inject
import app.core2.ClipboardUtils

/**
 * Bottom sheet displaying a list of messengers to contact the given phone number with, plus a copy
 * action. The fragment closes itself when no messengers are provided.
 */
class MessengerChooserFragment : BottomSheetFragment() {

    private val phoneArg: String? by ArgumentProperty(key = "phone_arg")
    private val messengersArg: List<MessengerItem>? by ListArgument(key = "messengers_arg")
    /**
     * Falls back to UNKNOWN when absent, so analytics always gets a source.
     */
    private val messagingSourceArg: MessagingSource by EnumArgument(
        key = "messaging_source_arg",
        default = MessagingSource.UNKNOWN,
        parse = MessagingSource::valueOf,
    )

    private val intentHelper: MessengerIntents by inject<MessengerIntents>()
    private val messengerTracker: MessengerAnalytics by inject<MessengerAnalytics>()
    private val clipboard: ClipboardUtils = ClipboardUtils()

    private val adapter: MessengerAdapter = MessengerAdapter { item ->
        val phone = phoneArg?.takeUnless { it.isBlank() }
        if (phone != null) {
            when (item.messenger) {
                Messenger.COPY -> {
                    ClipboardUtils.copyToClipboard(phone, phone)
                    UiMessages.showMessage(StringResources.product_action_response_contact_success)
                    messengerTracker.trackMessengerChoice(Messenger.COPY, messagingSourceArg)
                }

                else -> {
                    // Trimming comes first, so a plus after leading spaces still sits at index 0:
                    // "  +1 (555) 010-0199" becomes "+15550100199", while a plus in any later
                    // position is dropped.
                    val intents = intentHelper
                    val source = messagingSourceArg
                    // Keeps only the digits and a leading plus sign
                    val normalizedPhone = phone.trim().filterIndexed { index, char ->
                        char.isDigit() || index == 0 && char == '+'
                    }
                    val messenger = item.messenger
                    // When no intent can be built, nothing starts and nothing is tracked, but the
                    // sheet still closes.
                    MessengerIntents.createIntent(messenger, normalizedPhone)?.let { intent ->
                        intents.context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        intents.analytics.trackMessengerChoice(messenger, source)
                    }
                }
            }
        }
        // Runs for every tap, whichever branch ran.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_messenger_chooser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val list = view.requireViewById<RecyclerView>(R.id.messages_recycler_view)
        list.adapter = adapter

        // The adapter is already attached, so the list stays empty until the dismissal completes.
        val messengers = messengersArg?.takeIf { it.isNotEmpty() } ?: run {
            dismiss()
            return
        }

        messengers.also {
            // COPY is always appended last with a localized label, so the argument list does not
            // need to include it.
            adapter.items = it +
                    MessengerItem(
                        Messenger.COPY,
                        resources.getString(StringResources.menu_action_copy)
                    )
        }
    }

    companion object
}
