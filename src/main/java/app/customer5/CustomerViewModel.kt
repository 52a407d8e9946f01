/*
 * Drives the customer details screen. On construction it subscribes to the customer flow, seeds
 * the orders list from the cache, and rechecks access after each sync. A loaded result fills
 * customer, groups and extras and clears the fetching flag, while a null customer is logged and
 * reported as access denied. Edits are applied to state at once, the state is marked as updating,
 * and ConfirmationCoroutine then confirms them. Contact taps become ContactAction commands for the
 * screen to carry out.
 */
package app.customer5

import androidx.lifecycle.viewModelScope
import app.auth3.FeatureFlags
import app.contacts.CustomerContact
import app.contacts.CustomerResult
import app.contacts.CustomerUpdate
import customerdata.CustomerDataSource
import app.customer3.CustomerEditTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.mvi.StateViewModel
import app.network2.CustomerSync
import app.network2.SyncFinished as SyncTokenB
import app.orders.callbacks.DispatchFunction
import com.ecwid.android.data.orders.objects.Order

class CustomerViewModel(
    val customerId: Long,
    val repository: CustomerSync,
    internal val navigator: CustomerDetailsRepository,
    internal val analytics: CustomerDataSource,
    private val resources: FeatureFlags,
    val dialogs: CustomerEditTracker,
    internal val logger: Logger,
) : StateViewModel<CustomerDetailsViewState, ContactAction>(
) {
    init {
        observeCustomer()
        // Orders are read from the cache once, here, and not from the observed customer flow.
        val orders = repository.getCustomerCache(customerId)
        updateState {
            copy(ordersList = orders)
        }

        viewModelScope.launch {
            // Collects for the life of viewModelScope; only SyncTokenB updates pass the filter,
            // and each one triggers an access check.
            repository.updates.filter { it is SyncTokenB }.collect {
                verifyCustomerAccess()
            }
        }
    }

    /**
     * The state stays FETCHING until the first non-null customer arrives; a failed load leaves it
     * there.
     */
    override fun createInitialState(): CustomerDetailsViewState = CustomerDetailsViewState(
        loadingState = CustomerDetailsViewState.LoadingState.FETCHING
    )

    /**
     * Null until a customer has been loaded.
     */
    fun getCustomer() = state.customer

    private suspend fun verifyCustomerAccess() {
        // After a sync, a customer missing from the cache is reported as access denied; otherwise
        // nothing happens.
        if (!repository.customersRepository.hasCachedCustomer(customerId) ) {
                navigator.analyticsTracker.trackCustomerAccessDenied()
        }
    }

    fun onCustomerLoaded(response: CustomerResult) {
        val customerNew = response.customer
        if (customerNew == null) {
            logger.warn("customer == null for customerId $customerId")
            navigator.analyticsTracker.trackCustomerAccessDenied()
        } else {
            updateState {
                copy(
                    customer = customerNew,
                    groups = response.groups,
                    ordersInfo = response.extras,
                    loadingState = CustomerDetailsViewState.LoadingState.NONE
                )
            }
            // Checked after updateState; only non-null person info starts a coordinates load,
            // which runs on Dispatchers.Default, off the main thread.
            state.formattedPersonInfo?.let {
                viewModelScope.launch(Dispatchers.Default) {
                    AddressCoordinatesLoader(it, this@CustomerViewModel).load()
                }
            }
        }
    }

    fun onCustomerEdited(update: CustomerUpdate) {
        val customer = getCustomer()
        if (customer != null) {
            // optimistic update
            val groupId = update.groupId
            // A null groupId makes the predicate false for every group, so the current group is
            // kept. For example, groupId 7 with groups [3, 7] picks 7, while groupId 9 falls back
            // to customer.group.
            val group = state.groups.firstOrNull { groupId != null && it.id == groupId } ?: customer.group
            // Null fields in the update keep the customer's current values.
            val customerNew = customer.copy(
                group = group,
                acceptMarketing = update.acceptMarketing ?: customer.acceptMarketing,
                taxExempt = update.taxExempt ?: customer.taxExempt
            )
            updateState(SetCustomer(customerNew))
        }
        // Runs even when no customer is loaded, so the updating state is set in every case.
        updateState(SetUpdatingState)
        // Launched in viewModelScope, so confirmation is cancelled when the view model is cleared.
        viewModelScope.launch { ConfirmationCoroutine(this@CustomerViewModel, update ).confirm() }
    }


    fun onContactClicked(value: String, type: CustomerContact.ContactType) {
        when (type) {
            CustomerContact.ContactType.EmailKind -> {
                // The customer name is null if nothing has loaded yet.
                postCommand(ContactAction.SendEmail(value, getCustomer()?.name))
            }
            CustomerContact.ContactType.PhoneKind -> {
                postCommand(ContactAction.PerformCall(value))
            }
            // Every messenger, social, URL and other kind opens as a link.
            CustomerContact.ContactType.OtherKinds.OtherKind, CustomerContact.ContactType.OtherKinds.UrlKind,
            CustomerContact.ContactType.ContactTypeGroup.FbMessengerKind, CustomerContact.ContactType.ContactTypeGroup.TelegramKind,
            CustomerContact.ContactType.ContactTypeGroup.ViberKind, CustomerContact.ContactType.ContactTypeGroup.WhatsappKind,
            CustomerContact.ContactType.SocialKinds.FacebookKind, CustomerContact.ContactType.SocialKinds.InstagramKind,
            CustomerContact.ContactType.SocialKinds.TiktokKind, CustomerContact.ContactType.SocialKinds.TwitterKind,
            CustomerContact.ContactType.SocialKinds.YoutubeKind -> {
                postCommand(ContactAction.OpenAsLink(value, type))
            }
            // Unknown types are only logged, and no command is posted.
            CustomerContact.ContactType.UnknownKind -> logger.warning("unknown contact type clicked: $type")
        }
    }

    /** A tap on one of the customer's orders: its details open (DispatchFunction). */
    fun onOrderClicked(order: Order) {
        // A new DispatchFunction is built for each tap.
        DispatchFunction(1, this).invoke(order)
    }

    private fun observeCustomer() {
        repository.observeCustomer(customerId)
            .catch {
                logger.error("got error while loading customer details", it)
            }
            .onEach { onCustomerLoaded(it) }
            .launchIn(viewModelScope)
    }
}
