/*
 * Holds and updates the state of one customer's details screen; every change goes through
 * updateState. On construction it starts three things: a flow of the stored customer from the sync
 * repository, a one-shot load of order totals, and a listener that leaves the screen when a sync
 * finishes and the customer is no longer cached. Saving contact edits compares each field with the
 * current customer and builds a CustomerUpdate of only the changed fields. That update is shown on
 * screen at once and then sent to the repository, whose result or email error replaces it.
 */
package app.customer2

import androidx.lifecycle.viewModelScope
import app.analytics4.isNotificationAddress
import app.api.AnalyticsTracker
import app.contacts.Customer
import app.contacts.CustomerExtras
import app.contacts.CustomerResult
import app.contacts.CustomerUpdate
import app.core2.subscribeAsync
import app.customer.ContactInfo
import app.customer.CustomerDetailsViewState
import app.customer.CustomerService
import app.customer4.LoadCustomerAction
import customerstate.CustomerDetailsCommand
import customerviewmodel.ClearEditingLambda
import app.errors.EmailCheckException
import app.mvi.StateViewModel
import app.network2.CustomerSync
import app.network2.ResumeWithResult
import app.network2.SyncFinished as SyncTokenB
import com.ecwid.android.data.orders.objects.PersonInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2

class CustomerDetailsViewModel
internal constructor(
    @JvmField val customerId: Long,
    val repository: CustomerSync,
    private val navigator: CustomerService,
    @JvmField val logger: Logger2,

    ) : StateViewModel<CustomerDetailsViewState, CustomerDetailsCommand>() {

    // The screen starts in the loading state and stays there until the first customer result
    // updates the state.
    override fun createInitialState(): CustomerDetailsViewState {
        return CustomerDetailsViewState(isLoading = true)
    }

    // Returns null until a customer has been put into the state.
    fun getCustomer(): Customer? {
        return state.customer
    }

    init {
        observeCustomer()

        viewModelScope.launch {
            // Turns the callback-based subscribeAsync into a suspending call; ResumeWithResult
            // resumes the continuation with the loaded extras, and the !! makes a null action
            // result throw instead of yielding extras.
            val extras = suspendCancellableCoroutine<CustomerExtras> { continuation ->
                subscribeAsync(
                    ResumeWithResult(continuation),
                    action = { LoadCustomerAction(customerId)()!! }
                )
            }
            updateState {
                copy(
                    ordersCount = extras.ordersCount.toInt(),
                    ordersSum = extras.ordersSum
                )
            }
        }

        viewModelScope.launch {
            // Only SyncFinished events pass the filter, and each one triggers a cache check;
            // collection lasts until viewModelScope is cancelled.
            repository.updates.filterIsInstance<SyncTokenB>().collect {
                verifyCustomer()
            }
        }
    }

    fun observeCustomer() {
        // Because catch sits before onEach, it only handles errors from the repository flow; after
        // such an error is logged the flow completes and no further customer updates arrive.
        repository.observeCustomer(customerId)
            .catch { logger.error("got error while loading customer details", it) }
            .onEach { handleCustomerLoaded(it) }
            .launchIn(viewModelScope)
    }

    private fun handleCustomerLoaded(result: CustomerResult) {
        val customer = result.customer
        // A result without a customer means the record is gone, so the screen is closed instead of
        // showing stale data.
        if (customer == null) {
            logger.warn("customer == null for customerId $customerId")
            AnalyticsTracker.navigateBack()
        } else {
            updateState(ProductCopyMapper(customer, result))
        }
    }

    private suspend fun verifyCustomer() {
        // Only the local cache is consulted; no network request is made here.
        val customerExists = repository.customersRepository.hasCachedCustomer(customerId)
        if (!customerExists) {
            AnalyticsTracker.navigateBack()
        }
    }

    /** Leaves edit mode; the form shows the stored customer's values again. */
    fun clearEditing() = updateState(ClearEditingLambda)

    // Edit mode is left and the email status reset to OK before the diff, so an earlier email
    // error is cleared on each save.
    fun saveCustomerChanges2(contact: ContactInfo) {
        updateState {
            copy(
                isEditMode = false,
                emailState = CustomerDetailsViewState.SaveStatus.OK,
            )
        }
        val currentName = getCustomer()?.name?.takeIf { it.isNotBlank() }
        // A field is sent only if it differs after trimming, otherwise it is null. For example,
        // current name "Ann" and input " Ann " gives null. A blank current name counts as empty,
        // so blank input also gives null.
        val name = contact.name.trim().takeIf { it != currentName.orEmpty().trim() }

        // An existing email counts only if isNotificationAddress holds; otherwise the input is
        // compared against the empty string.
        val currentEmail = getCustomer()?.email?.takeIf { it.isNotificationAddress }
        val email = contact.email.trim().takeIf { it != currentEmail.orEmpty().trim() }

        // Phone input is compared with the customer's primaryEmail() value, with a blank value
        // treated as empty.
        val currentPhone = getCustomer()?.primaryEmail()?.takeIf { it.isNotBlank() }
        val phone = contact.phone.trim().takeIf { it != currentPhone.orEmpty().trim() }

        logger.info("saveCustomerChanges(name = {}, email = {}, phone = {})", name, email, phone)

        val update = CustomerUpdate(name = name, email = email, phone = phone)
        applyCustomerUpdate(update)
    }

    /**
     * We'd like to instantly show updated Customer,
     * while this update is waiting for server response.
     */
    fun applyCustomerUpdate(update: CustomerUpdate) {
        // With no customer loaded, the local patch is skipped but the update is still sent.
        getCustomer()?.let { customer ->
            val group = update.groupId?.let {
                // A groupId that is not found in state.groups yields null, so the customer keeps
                // its current group.
                state
                    .groups
                    .firstOrNull { group -> group.id == update.groupId }
            }
            // patch Customer with UI changes, that would be "instant" from a user perspective,
            // as opposed to UI stuck on loading while server processes updates
            val updated = customer.let {
                // Phone patch. With no current value, the billing person's phone is set, creating
                // a PersonInfo if none exists. If the billing phone matches the current value, it
                // is changed there. Otherwise, every shipping address with that phone is changed.
                // Name and email then fall back to the customer's own values when not updated.
                val phone = update.phone
                if (phone != null) {
                    val currentPhone = it.primaryEmail()
                    if (currentPhone == null) {
                        it.copy(
                            billingPerson = it.billingPerson?.copy(phone = phone) ?: PersonInfo()
                                .copy(phone = phone)
                        )
                    } else {
                        if (it.billingPerson?.phone == currentPhone) {
                            it.copy(billingPerson = it.billingPerson?.copy(phone = phone))
                        } else {
                            it.copy(shippingAddresses = it.shippingAddresses.map { sa ->
                                if (sa.phone == currentPhone) {
                                    sa.copy(phone = phone)
                                } else {
                                    sa
                                }
                            })
                        }
                    }
                } else {
                    it
                }
            }.copy(
                name = update.name ?: customer.name,
                email = update.email ?: customer.email,
                group = group ?: customer.group,
            )
            updateState(ProductSetMapper(updated))
        }
        updateState { copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // The server result goes through the same handler as flow updates, so a missing
                // customer here also closes the screen.
                val result = repository.updateCustomer(customerId, update)
                handleCustomerLoaded(result)
            } catch (e: EmailCheckException) {
                // Only EmailCheckException is caught; each of its error types maps to a state
                // change or back navigation, and other exceptions propagate after the finally
                // block runs.
                when (e.toErrorType()) {
                    EmailCheckException.EmailErrorType.INVALID_EMAIL -> {
                        updateState(InvalidFormatMapper.instance)
                    }
                    EmailCheckException.EmailErrorType.EMAIL_ALREADY_USED -> {
                        updateState(AlreadyInUseMapper.instance)
                    }
                    EmailCheckException.EmailErrorType.CUSTOMER_NOT_FOUND -> {
                        AnalyticsTracker.navigateBack()
                    }
                }
            } finally {
                // Runs on success, email error, any other exception and cancellation, so loading
                // never stays on after the request ends.
                updateState { copy(isLoading = false) }
            }
        }
    }
}
