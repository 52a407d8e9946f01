/*
 * Checks the edited customer's emails and returns the first failure as an EmailValidationError.
 * The primary email and each email-kind contact entry are checked for format. A non-blank primary
 * email is then looked up in the local customer store on the IO dispatcher. The three regexes live
 * in the companion object, so every instance shares them.
 */
package app.customers.editor

import app.customers.query.FindCustomerByEmailLambda
import app.realm2.LegacyRealm
import app.contacts.Customer
import app.contacts.CustomerContact
import app.contacts.CustomerUpdate
import app.network2.CustomerSync
import app.realm2.AppDispatchers
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorState
import java.net.IDN

@Suppress("PrivatePropertyName")
class CustomerEmailValidator(
    private val customerSync: CustomerSync
) {

    companion object {
        private val EMAIL_PATTERN_LOCAL = "^(.+)@(.+?)$".toRegex()

        private val EMAIL_LOCAL_REGEX = "^[\\p{L}0-9_.%+\\-!#\$%&'*+/=?^`{|}~]+$".toRegex()
        /**
         * The domain needs at least one label ending in a dot, then a final label of two or more
         * letters. So "shop.io" passes and "localhost" fails.
         */
        private val EMAIL_DOMAIN_REGEX = "^([\\p{L}0-9%+-]+\\.)+[\\p{L}]{2,}$".toRegex()
    }

    suspend fun validateEmails(customerId: Long?, editorState: CustomerEditorState): EmailValidationError {
        val primaryEmail = editorState.editedCustomer.primaryEmail
        if (primaryEmail.isNotBlank() && !validateEmail(primaryEmail)) {
            return EmailValidationError.PRIMARY_EMAIL_INVALID
        }

        // A null contacts list counts as having no additional emails.
        val additionalEmails = editorState.editedCustomer.contacts?.getEmails() ?: emptyList()

        if (additionalEmails.any { !validateEmail(it) }) {
            return EmailValidationError.ADDITIONAL_EMAILS_INVALID
        }

        // This is reached only after every format check passed, so additional emails are checked
        // even when the primary email is blank. A blank primary email skips the duplicate lookup
        // and is accepted.
        if (primaryEmail.isBlank()) {
            return EmailValidationError.NONE
        }

        val customer = AppDispatchers.withIo {
            LegacyRealm.readUserRealm(FindCustomerByEmailLambda(customerSync.customersRepository.customerStorage, primaryEmail))
        }

        // A stored match is allowed only when it is the customer being edited. With a null
        // customerId, any match means the email is already used.
        return when {
            customer == null -> EmailValidationError.NONE
            customerId == null -> EmailValidationError.PRIMARY_EMAIL_ALREADY_USED
            customer.customerId != customerId -> EmailValidationError.PRIMARY_EMAIL_ALREADY_USED
            else -> EmailValidationError.NONE
        }
    }

    private fun List<CustomerUpdate.ContactEntry>.getEmails(): List<String> = filter {
        it.type == CustomerContact.ContactType.EmailKind
    }.map { it.value }

    private fun validateEmail(emailStr: String): Boolean {
        val email = emailStr.trim()
        val emailParts = EMAIL_PATTERN_LOCAL.matchEntire(email)
        // A null match fails the check, so a string with no '@' is rejected here.
        if (emailParts?.groupValues?.size != 3) {
            return false
        }
        val local = emailParts.groupValues[1]
        val domain = emailParts.groupValues[2]
        // Non-ASCII parts are converted with IDN.toASCII only for the 254-byte length limit.
        val asciiLocal = if (local.any { it.code > 127 }) IDN.toASCII(local) else local
        val asciiDomain = if (domain.any { it.code > 127 }) IDN.toASCII(domain) else domain
        // Length is measured on the ASCII form, the patterns are matched against the original parts
        return "$asciiLocal@$asciiDomain".toByteArray().size <= 254
                && local.matches(EMAIL_LOCAL_REGEX)
                && domain.matches(EMAIL_DOMAIN_REGEX)
    }
}
