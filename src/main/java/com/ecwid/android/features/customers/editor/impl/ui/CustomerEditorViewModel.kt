/*
 * Drives the customer editor screen: it holds CustomerEditorState, loads an existing customer or
 * prepares a new one, tracks field edits against the initial snapshot, and saves. The init block
 * picks the loading path from state.mode. Field changes go through updateField, including country
 * and region choices that come back from picker screens as EventBus events on the main thread.
 * postSave validates emails first. For an existing customer it then builds a patch, sends it
 * through customerRepository, reports the changes to analytics and closes with a result, or posts
 * a saving error. Registering on the EventBus in init is paired with unregistering in onCleared.
 */
package com.ecwid.android.features.customers.editor.impl.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.auth3.FeatureFlags
import com.ecwid.android.data.address.objects.Location
import com.ecwid.android.data.orders.objects.PersonInfo
import datasource.CustomerDataSource
import app.domain.ContactLabels
import app.domain.ContactLabels.Companion.channelLabel
import app.domain.ContactLabels.Companion.hasText
import app.domain.ContactLabels.Companion.joinOrNone
import app.domain.ContactLabels.Companion.toggleLabel
import app.customers.editor.CustomerDeleteCoroutine
import app.customers.editor.CustomerEmailValidator
import app.customers.editor.EditorActionHandler
import app.customers.editor.EditorDependencies
import app.customers.editor.EmailValidationError
import app.customers.editor.EnableFirstFlagUpdate
import app.customers.editor.ErrorStateUpdate
import app.customers.editor.loadCustomer
import app.customers.editor.handleLoadError
import app.customers.editor.LoadItemsAction
import app.customers.editor.loadSections
import app.customers.editor.ShowEnabledCopyLambda
import app.customers.editor.ShowEnabledCopyLambda2
import app.customers.editor.ShowEnabledCopyLambda3
import app.customers.editor.UiCustomer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.search.FeedbackEvent
import app.address.format.AddressFormatter
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.LoggerFactory
import app.mvi.StateViewModel
import app.network2.CustomerSync
import org.greenrobot.eventbus.ThreadMode
import app.api.AnalyticsTracker as ScreenRouter
import app.navigation.CountrySelectScreen
import app.navigation.StateSelectScreen
import app.customer.nav.CustomerEditorDestination.EditorTarget
import app.customer.nav.CustomerEditorDestination.EditorTarget.CreateCustomerResultTarget
import app.selection.CountrySelectPresenter.CountrySelectedEvent
import app.selection.StateSelectPresenter.RegionSelectedEvent

class CustomerEditorViewModel(customerId: Long?,
                              isEditMode: Boolean,
                              source: String?,
                              internal val customerRepository: CustomerSync,
                              @JvmField internal val dataSource: CustomerDataSource,
                              @JvmField internal val router: EditorDependencies,
                              private val featureFlags: AnalyticsTracker,
                              internal val customerBuilder: CustomerDataDiffer,
                              private val eventBus: EventBus,
                              private val saveUseCase: CustomerEmailValidator,
                              @JvmField internal val countryRegistry: FeatureFlags,
                              internal val analytics: ContactLabels)
    : StateViewModel<CustomerEditorState, EditorEffect>() {

    internal val logger = LoggerFactory.create("CustomerEditorViewModel")
    internal val defaultState = AddressFormatter

    /**
     * These are declared above init, so Kotlin assigns them before the init block runs; moved
     * below it, they would still be unset while it runs.
     */
    val customerId = customerId
    val isEditMode = isEditMode
    val source = source

    /**
     * Returns true only when saveUseCase reports EmailValidationError.NONE for this customerId and
     * the current state. Any other result is stored in state through ErrorStateUpdate and false is
     * returned, which stops postSave before anything is sent.
     */
    suspend fun saveCustomer(): Boolean {
        val error = saveUseCase.validateEmails(customerId, state)
        val isValid = error == EmailValidationError.NONE
        if (!isValid) {
            updateState(ErrorStateUpdate(error))
        }
        return isValid
    }

    override fun createInitialState(): CustomerEditorState {
        return CustomerEditorState()
    }

    init {
        // Runs before the mode check, so state.mode below is read from the state
        // EditorActionHandler produced.
        updateState { EditorActionHandler(this@CustomerEditorViewModel).invoke(this) as CustomerEditorState }
        when (val mode = state.mode) {
            is CustomerEditorDestination.Editor -> {
                updateState(ShowEnabledCopyLambda2)
                // Collects for the life of viewModelScope: each emitted customer goes to
                // loadCustomer. An upstream failure goes to handleLoadError, after which the flow
                // completes.
                customerRepository.observeCustomer(mode.customerId)
                    .catch { handleLoadError(it) }
                    .onEach { loadCustomer(it) }
                    .launchIn(viewModelScope)
            }
            is CustomerEditorDestination.Creator -> {
                updateState(ShowEnabledCopyLambda3)
                // The creator path loads its items in a coroutine instead of observing a customer.
                viewModelScope.launch {
                    LoadItemsAction(this@CustomerEditorViewModel).invoke()
                }
            }
        }
        // Runs for both modes, alongside the loading started above.
        viewModelScope.launch {
            loadSections()
        }
        // Without this registration, the picker results handled by onCountrySelected and
        // onRegionSelected would not arrive.
        eventBus.register(this@CustomerEditorViewModel)
    }

    suspend fun postSave() {
        // Invalid emails end the save here, with the error already placed in state.
        if (!saveCustomer()) return
        when (val mode = state.mode) {
            is CustomerEditorDestination.Editor -> {
                // An editor mode that holds no customer saves nothing.
                val customer = mode.customer ?: return
                updateState(EnableFirstFlagUpdate)
                viewModelScope.launch {
                    val initialData = state.initialCustomer
                    val editedData = state.editedCustomer
                    val shippingAddresses = customer.shippingAddresses
                    val editorBuilder = customerBuilder
                    val editedShippingAddress = editedData.shippingAddress
                    // Addresses are sent only when the edited address differs from the initial
                    // one. Otherwise shippingAddressResult stays null, and the patch carries null
                    // shippingAddresses.
                    val shouldReplaceDefault = editedShippingAddress != initialData.shippingAddress

                    // A changed address becomes the default one, replacing any previous default
                    val shippingAddressResult = if (shouldReplaceDefault) {
                        // True when no stored address is flagged default. A new default PersonInfo
                        // is then built from the edited name and location; otherwise the existing
                        // default is copied with the edited location and codes. For [A default, B]
                        // and new location L the result is [A with L, B]; for [A, B] it is [new
                        // default at L, A, B].
                        val hasDefaultAddress = shippingAddresses.none {
                            it.defaultAddress == true
                        }
                        val defaultAddresses = if (hasDefaultAddress) {
                            PersonInfo(
                                name = editedData.name,
                                location = editedShippingAddress,
                                countryCode = editedShippingAddress.countryCode,
                                stateOrProvinceCode = editedShippingAddress.regionCode,
                                defaultAddress = true,
                            )
                        } else {
                            // This branch is reached only when some address is flagged default, so
                            // first cannot throw here.
                            shippingAddresses.first { it.defaultAddress == true }
                                .copy(
                                    location = editedShippingAddress,
                                    countryCode = editedShippingAddress.countryCode,
                                    stateOrProvinceCode = editedShippingAddress.regionCode,
                                )
                        }
                        // The default comes first, followed by every address not flagged default,
                        // so the list holds exactly one default.
                        listOf(defaultAddresses) +
                            shippingAddresses
                                .filter {
                                    it.defaultAddress != true
                                }
                    } else {
                        null
                    }

                    // No contacts are passed as deleted; the loaded customer's contacts are given
                    // as the active ones.
                    val editedCustomer = editorBuilder.buildEditedData(
                        initialCustomer = initialData,
                        editedCustomer = editedData,
                        deletedContacts = emptyList(),
                        activeContacts = customer.contacts,
                    )
                    // The computed addresses replace whatever buildEditedData put there, including
                    // null when the address did not change.
                    val patchedCustomer = editedCustomer.customerEditedData.copy(shippingAddresses = shippingAddressResult)

                    // runCatching turns an exception from updateCustomer into a failed result,
                    // which the else branch below handles.
                    var editResult = runCatching { customerRepository.updateCustomer(
                        customerId = customer.customerId,
                        update = patchedCustomer,
                    ) }
                    // Clears isLoading whether the update succeeded or not.
                    updateState(SaveCompletedReducer)

                    if (editResult.isSuccess) {
                        // isDefaultAddress is true when the initial address was Location.empty().
                        // In that case the change counts as filled; otherwise it counts as edited.
                        // Both flags stay false when the patch has no addresses, which happens
                        // whenever the address did not change.
                        val isDefaultAddress = initialData.shippingAddress == Location.empty()
                        val defaultShippingAddress = patchedCustomer.shippingAddresses.isNullOrEmpty()
                        // customerExists is true when the initial notes were blank. note_filled
                        // then needs text in the new notes, while note_edited needs non-blank
                        // initial notes and any non-null new note.
                        val customerExists = initialData.notes.isBlank()
                        val contactsFilledOld = initialData.contacts ?: emptyList()
                        val contactsEditedValue = patchedCustomer.contacts ?: emptyList()
                        // Collects labels of added contacts (in the patch but not in the initial
                        // data) and of removed ones (initial but not in the patch; left empty when
                        // the patch has no contacts). A label on both sides counts as edited; the
                        // remaining added ones count as filled. Example: initial [email a] and
                        // patched [email b, phone c], with E and P as the labels channelLabel
                        // gives those types, yield added [E, P] and removed [E]. So contact_filled
                        // is P and contact_edited is E.
                        val contactsFilled = contactsEditedValue
                            .filterNot { it in contactsFilledOld }
                            .map { it.type.channelLabel() }
                        val contactsEdited = if (patchedCustomer.contacts.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            contactsFilledOld.filterNot { it in contactsEditedValue }
                                .map { it.type.channelLabel() }
                        }
                        val mutualValue = contactsFilled.filter { it in contactsEdited }
                        val contactsDeleted = contactsFilled - mutualValue
                        val mutableMap = (mutualValue + contactsEdited).distinct()
                        val customerNote = patchedCustomer.notes
                        // Every value is converted with toString, so the booleans are sent as true
                        // or false text.
                        val map = listOf(
                            "contact_filled" to contactsDeleted.joinOrNone(),
                            "contact_edited" to mutableMap.joinOrNone(),
                            "address_filled" to (isDefaultAddress && !defaultShippingAddress),
                            "address_edited" to (!isDefaultAddress && !defaultShippingAddress),
                            "note_filled" to (customerExists && customerNote.hasText()),
                            "note_edited" to (!customerExists && customerNote != null),
                            "marketing_emails_edited" to patchedCustomer.marketing.toggleLabel(),
                            "tax_exemption_edited" to patchedCustomer.taxExempt.toggleLabel(),
                            "customer_group_selected" to (patchedCustomer.groupId != null),
                        ).map { (key, value) ->
                            key to value.toString()
                        }.toTypedArray()

                        analytics.delegate.trackGlobalEvent(
                            "customer_edited",
                            *map,
                        )
                        // The result carries the edited customer's id; onConfirmResult then closes
                        // the editor.
                        onConfirmResult(targetDestination = CreateCustomerResultTarget(customerId = customer.customerId))
                    } else {
                        // On failure the editor stays open, with a rejection feedback event and
                        // the ShowSavingError effect.
                        emitEvent(FeedbackEvent.REJECT)
                        postCommand(command = EditorEffect.ShowSavingError)
                    }
                }
            }
            is CustomerEditorDestination.Creator -> {
                // The creator path applies ShowEnabledCopyLambda, then passes isForResult to the
                // saveCustomer overload that takes a Boolean.
                val forResult = mode.isForResult
                updateState(ShowEnabledCopyLambda)
                viewModelScope.launch {
                    saveCustomer(forResult)
                }
            }
        }
    }

    fun onSubmit() {
        // With unsaved changes, the merchant is asked to confirm discarding them; otherwise the
        // editor exits at once.
        if (state.hasEditedChanges) {
            postCommand(command = EditorEffect.ConfirmDiscardingChanges)
        } else {
            router.router.router().exit()
        }
    }

    override fun onCleared() {
        // Unregisters before super.onCleared, so no picker event reaches a cleared view model.
        eventBus.unregister(this)
        super.onCleared()
    }

    fun <T> updateField(value: T,
                        extractor: (UiCustomer) -> T,
                        updater: (UiCustomer, T) -> UiCustomer) {
        // A field counts as changed only when its initial value is non-null and differs from
        // value. updateField never resets anyChangesPerformed to false. Example: initial a set to
        // b marks a change, and setting it back to a keeps the mark; an initially null field set
        // to b marks nothing.
        val initialFieldValue = extractor(state.initialCustomer)
        val fieldHasChanged = initialFieldValue != null && initialFieldValue != value
        val updater = updater(state.editedCustomer, value)
        val customer = state.anyChangesPerformed || fieldHasChanged
        updateState {
            copy(editedCustomer = updater,
                anyChangesPerformed = customer,
                errorState = EmailValidationError.NONE,
            )
        }
    }

    /** The private note's overlay, shown where the plan has no private notes, offers the upgrade. */
    fun onNotesUpgradeTouched() = postCommand(EditorEffect.ShowCustomerPrivateNotesUpgradeDialog)

    /** The deletion that the merchant confirmed: the edited customer is deleted and the editor closes. */
    fun onDeletionConfirmed() {
        // Outside editor mode there is no customer to delete, so nothing happens.
        val customerId = (state.mode as? CustomerEditorDestination.Editor)?.customerId ?: return
        viewModelScope.launch { CustomerDeleteCoroutine(this@CustomerEditorViewModel, customerId).delete() }
    }

    /** The merchant chose to drop the unsaved edits: the editor closes. */
    fun onDiscardingConfirmed() = router.router.router().exit()

    internal fun onConfirmResult(targetDestination: EditorTarget) {
        // Feedback and the result effect are posted before the editor exits.
        emitEvent(FeedbackEvent.CONFIRM)
        postCommand(EditorEffect.SetEditorResult(targetDestination))
        router.router.router().exit()
    }

    /** The country row was tapped: the country picker opens; its choice comes back as a CountrySelectedEvent. */
    fun onCountrySelectorRequested() {
        ScreenRouter.router().navigateTo(CountrySelectScreen())
    }

    /** The region row was tapped: the regions of the address's country open; the choice comes back as a RegionSelectedEvent. */
    fun onRegionSelectorRequested() {
        // Nothing opens while the edited address has no country code.
        state.editedCustomer.shippingAddress.countryCode?.let { ScreenRouter.router().navigateTo(StateSelectScreen(it)) }
    }

    /**
     * Runs on the main thread. A new country also clears regionCode and regionName, so no region
     * from the previous country stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountrySelected(event: CountrySelectedEvent) {
        // Removes the event if it was posted sticky, so it is not delivered again to a later
        // sticky subscriber.
        eventBus.removeStickyEvent(event)

        // Skip when the selected country is already set
        if (event.country.code != state.editedCustomer.shippingAddress.countryCode) {
            // Update state with selected country
            updateField(
                value = state.editedCustomer.shippingAddress.copy(
                    countryCode = event.country.code,
                    regionCode = null,
                    regionName = null
                ),
                extractor = { it.shippingAddress },
                updater = { customer, location -> customer.copy(shippingAddress = location) }
            )
        }
    }

    /**
     * Unlike onCountrySelected, the chosen region is applied without comparing it to the current
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegionSelected(event: RegionSelectedEvent) {
        eventBus.removeStickyEvent(event)

        // Update state with selected region
        updateField(
            updater = { customer, location -> customer.copy(shippingAddress = location) },
            value = state.editedCustomer.shippingAddress.copy(
                regionCode = event.state.code,
                regionName = event.state.name
            ),
            extractor = { it.shippingAddress }
        )
    }
}
