/*
 * Saves the customer being edited, then reports the outcome to analytics and the screen.
 * saveCustomer builds at most one default shipping entry from the edited address and merges it
 * into the data from customerBuilder. It passes the result to customerRepository.fetchCustomer and
 * clears the loading flag whatever the result. On success it tracks which fields were filled, then
 * either returns the saved customer when opened from checkout or confirms and opens a modal view
 * for that customer. On failure it rejects and shows a saving error.
 */
package com.ecwid.android.features.customers.editor.impl.ui

import app.analytics.Analytics2
import app.api.AnalyticsTracker
import com.ecwid.android.data.orders.objects.PersonInfo
import app.contacts.CustomerContact.ContactType
import app.customers.editor.UiCustomer
import app.domain.ContactLabels
import app.domain.ContactLabels.Companion.channelLabel
import app.domain.ContactLabels.Companion.hasText
import app.domain.ContactLabels.Companion.joinOrNone
import app.domain.ContactLabels.Companion.toggleLabel
import app.search.FeedbackEvent
import app.modal2.NavigatorType
import app.customer.nav.CustomerEditorDestination as CustomerEditorResult

internal suspend fun CustomerEditorViewModel.saveCustomer(fromCheckout: Boolean) {
    val editedCustomer = state.editedCustomer

    // An empty address gives null rather than an empty list, so address_filled below is false;
    // otherwise the list holds one entry marked as default and named after the customer.
    val shippingAddress = editedCustomer.shippingAddress.takeUnless { it.isEmpty() }?.let {
        PersonInfo(
            name = editedCustomer.name,
            location = it,
            countryCode = it.countryCode,
            stateOrProvinceCode = it.regionCode,
            defaultAddress = true
        )
    }?.let { listOf(it) }

    // Building against UiCustomer.EMPTY with no deleted contacts passes every edited field on as
    // new data.
    val customerBuildResult = customerBuilder.buildEditedData(
        initialCustomer = UiCustomer.EMPTY,
        editedCustomer = editedCustomer,
        deletedContacts = emptyList(),
        allowDefaultEmail = true
    )
    // Сохранить данные
    val customerEditedData = customerBuildResult.customerEditedData.copy(shippingAddresses = shippingAddress)
    val saveResult = customerRepository.fetchCustomer(customerEditedData)

    // отключить загрузку на экране
    updateState { copy(isLoading = false) }
    
    val savedCustomer = saveResult.getOrNull()
    if (savedCustomer != null) {
        // A null source is sent as an empty screen_name.
        val screenSource = source ?: ""
        val customerContacts = customerEditedData.contacts.orEmpty()
        val messengerChannels = customerContacts
            .filter { it.type is ContactType.ContactTypeGroup }
            .map { it.type.channelLabel() }
        val socialChannels = customerContacts
            .filter { it.type is ContactType.SocialKinds }
            .map { it.type.channelLabel() }

        // Each value becomes text through toString, so booleans are sent as "true" or "false". For
        // example, a groupId of 0 or null gives customer_group_selected "false". email_filled is
        // false when the builder reports isDefaultEmailUsed.
        listOf(
            "name_filled" to customerEditedData.name.hasText(),
            "email_filled" to (customerEditedData.email.hasText() && !customerBuildResult.isDefaultEmailUsed),
            "phone_filled" to customerEditedData.phone.hasText(),
            "messenger_filled" to customerContacts.any { it.type is ContactType.ContactTypeGroup },
            "social_filled" to customerContacts.any { it.type is ContactType.SocialKinds },
            "website_filled" to customerContacts.any { it.type is ContactType.OtherKinds.UrlKind },
            "other_filled" to customerContacts.any { it.type is ContactType.OtherKinds.OtherKind },
            "address_filled" to !customerEditedData.shippingAddresses.isNullOrEmpty(),
            "note_filled" to customerEditedData.notes.hasText(),
            "marketing_emails" to (customerEditedData.marketing ?: false).toggleLabel(),
            "tax_exemption" to (customerEditedData.taxExempt ?: false).toggleLabel(),
            "customer_group_selected" to (customerEditedData.groupId != null && customerEditedData.groupId != 0L),
            "messenger_type" to messengerChannels.joinOrNone(),
            "social_type" to socialChannels.joinOrNone(),
            "screen_name" to screenSource
        ).map { it.first to it.second.toString() }
            .toTypedArray()
            .let { Analytics2.trackGlobalEvent("new_customer_created", *it) }

        if (fromCheckout) {
            onConfirmResult(CustomerEditorResult.EditorTarget.ExistingCustomerTarget(savedCustomer))
        } else {
            emitEvent(FeedbackEvent.CONFIRM)
            AnalyticsTracker.forNavigator(NavigatorType.MODAL)
                .open(router.analytics.loadSource(savedCustomer.customerId))
        }
    } else {
        // завершить редактирование с ошибкой
        emitEvent(FeedbackEvent.REJECT)
        postCommand(EditorEffect.ShowSavingError)
    }
}
