/*
 * Runs a form that creates a customer and then routes the result. submitForm trims the three
 * fields, locks the form and builds the customer on the IO scheduler, then posts a created event
 * or an error event. onCustomerCreated tracks analytics and uses creationMode to either open the
 * customer's details or hand the customer back with source and dismiss. onCustomerCreationError
 * unlocks the form and marks the email field according to the HTTP status. The fragment field is
 * set from outside and cleared by onDetach, and creationMode must be set before a success arrives.
 */
package customercreation

import app.analytics.Analytics2
import app.analytics.Screen2
import android.view.View
import app.api.AnalyticsTracker
import binding.Bindable
import com.ecwid.android.customers.creation.view.CustomerCreationFragment
import com.ecwid.android.retrofit.RetrofitError
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2
import app.contacts.Customer
import di.KoinExtensions
import customer.events.CustomerCreatedEvent
import app.customer4.CreateCustomerAction
import customer.events.CustomerCreationError
import customer.events.CustomerCreationResult
import app.auth3.FeatureFlags
import interactors.CustomerCreationInteractor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import keyboard.KeyboardUtils
import app.modal2.NavigatorType
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext
import app.customer.pager.CustomerPagerAction
import resources.R
import app.screens.CustomerDetailsTabScreen
import app.search.FeedbackEvent
import app.network2.CustomerSync
import um0.c_2
import org.greenrobot.eventbus.Subscribe as j_2
import app.views.ViewUtils

class CustomerCreationPresenter : Bindable<Any> {

    var fragment: CustomerCreationFragment? = null

    var creationMode: CreationMode? = null

    var source: String? = null

    private val interactor = CustomerCreationInteractor(KoinExtensions.getKoin(GlobalContext).get<FeatureFlags>())
    private val handler = CustomerSync

    /**
     * Once fragment is null, an error event returns early, and a success event skips the button
     * update and passes a null screen to analytics.
     */
    override fun onDetach() {
        c_2.b().n(this)
        fragment = null
    }

    /**
     * Runs on the main thread, and the event must be non-null because of the !! on the next line.
     */
    @j_2(threadMode = ThreadMode.MAIN)
    @Throws(IOException::class)
    internal fun onCustomerCreated(eventCreated: CustomerCreatedEvent?) {
        val customer: Customer = eventCreated!!.customer

        // Falls back to the customers list when the fragment gives no source screen, and is null
        // only when the fragment is detached.
        val ordinanceScreen: Screen2? = fragment?.let { it.sourceScreenArgument ?: Screen2.CUSTOMERS_LIST }

        // The literal default name "Customer" counts as not filled, the same as a blank name.
        val nameFilled = customer.name != "Customer" && customer.name.isNotBlank()
        val customerEmail = customer.email
        // Counts as filled when the email is non-null and it lacks "notifications", or it does not
        // end with "@shop.example", or its part before "@" has a non-digit character.
        val emailFilled = customerEmail != null && (!customerEmail.contains("notifications") || !customerEmail.endsWith("@shop.example") || customerEmail.substringBefore("@").filter { !it.isDigit() }.isNotEmpty())
        val phoneFilled = customer.primaryEmail().isNullOrBlank()


        Analytics2.trackScreenEvent(ordinanceScreen, "new_customer_created",
                "name_filled" to nameFilled.toString(),
                "email_filled" to emailFilled.toString(),
                "phone_filled" to phoneFilled.not().toString()
        )

        fragment?.setAddButtonState(FeedbackEvent.CONFIRM)

        // Throws if creationMode was never set.
        when (creationMode!!) {
            CreationMode.CREATE -> {
                // Puts the customer in the shared cache under its id before either details screen
                // opens.
                handler.customerCache.put(customer.customerId, customer)
                if (interactor.featureFlags.isSwipeDetailsEnabled) {
                    AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(CustomerPagerAction(customer.customerId, false))
                } else {
                    AnalyticsTracker.navigator(NavigatorType.MODAL).navigate(
                            CustomerDetailsTabScreen(customer.customerId)
                    )
                }

            }
            // The caller gets the customer together with the source string, and then the modal
            // closes.
            CreationMode.CREATE_FOR_RESULT -> {

                //notify there is a customer
                c_2.b().h(CustomerCreationResult(customer, source))
                AnalyticsTracker.dismiss()
            }
        }

    }



    @j_2(threadMode = ThreadMode.MAIN)
    internal fun onCustomerCreationError(eventError: CustomerCreationError) {
        // A detached presenter leaves the form untouched.
        val fragment=fragment?:return
        // Undoes the locking done in submitForm, so the user can edit and submit again.
        arrayOf(fragment.nameWidget, fragment.emailWidget, fragment.phoneWidget).forEach {
            it?.isEnabled = true
        }
        fragment.cardWidget?.showEditor()
        ViewUtils.setVisibility(View.VISIBLE, fragment.addButton)
        fragment.setAddButtonState(FeedbackEvent.REJECT)

        // Only a RetrofitError cause is examined. For example, a 409 status gives
        // EMAIL_ALREADY_USED, while any other cause or code gives UNDEFINED.
        val errorType = when((eventError.error.cause as? RetrofitError)?.statusCode) {
            409 -> CustomerCreationError.ErrorType.EMAIL_ALREADY_USED
            400 -> CustomerCreationError.ErrorType.INVALID_EMAIL
            else -> CustomerCreationError.ErrorType.UNDEFINED
        }

        when (errorType) {
            // The form is already restored and the button shows REJECT, so no field-level message
            // is needed.
            CustomerCreationError.ErrorType.UNDEFINED -> {
                //nothing to do
            }
            CustomerCreationError.ErrorType.EMAIL_ALREADY_USED -> {
                val errorString = fragment.getString(R.string.customer_creation_email_already_used)
                fragment.emailWidget?.setError(errorString)
                fragment.emailWidget?.requestFocus()
                KeyboardUtils.showKeyboard(fragment.emailWidget)
            }
            CustomerCreationError.ErrorType.INVALID_EMAIL -> {
                val errorString = fragment.getString(R.string.customer_creation_invalid_email)
                fragment.emailWidget?.setError(errorString)
                fragment.emailWidget?.requestFocus()
                KeyboardUtils.showKeyboard(fragment.emailWidget)
            }
        }
    }

    /**
     * Does nothing without a fragment, and otherwise starts a creation whose outcome reaches the
     * two subscriber methods above.
     */
    fun submitForm() {

        val fragment=fragment?:return
        // Stays disabled for the whole attempt. It is re-enabled only when every field is empty,
        // because later the button is hidden and shown again only on error.
        fragment.addButton?.isEnabled = false

         // Trimming makes fields that hold only whitespace count as empty.
         val nameVal = fragment.nameWidget.getText().trim()
         val emailVal = fragment.emailWidget.getText().trim()
         val phoneVal = fragment.phoneWidget.getText().trim()

        //check data filled
        val allRequiredFieldsExist = (!nameVal.isEmpty()) || (!emailVal.isEmpty()) || (!phoneVal.isEmpty())
        // Creation goes ahead if any one field has text, so a phone of " 555 " alone passes as
        // "555".
        if (!allRequiredFieldsExist) {
            fragment.addButton?.isEnabled = true
            return
        }

        //hide widgets
        fragment.cardWidget?.hideEditor()
        ViewUtils.hide(fragment.addButton)
        arrayOf(fragment.nameWidget, fragment.emailWidget, fragment.phoneWidget).forEach {
            it?.isEnabled = false
        }
        //lock UI, hide keyboard
        KeyboardUtils.hideKeyboard(fragment.requireActivity().currentFocus)
        z0_2.a(fragment.requireActivity())
        // Clears an email error left by a previous failed attempt.
        fragment.emailWidget?.setError(null)

        // Creation runs on the IO scheduler, and the result or error is posted on the main thread
        // as an event that this presenter's subscribers take.
        Single.fromCallable { CreateCustomerAction(handler.customersRepository, nameVal, emailVal, phoneVal)() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ c_2.b().e(CustomerCreatedEvent(it)) }, { c_2.b().e(CustomerCreationError(it)) })


    }

}
