/*
 * Create-account routes: email and password validity updates, screen opened or closed, email
 * edits, and store data with its id and token.
 */
package onboarding

internal sealed class CreateAccountAction : OnboardingRoute() {
    data class UpdateCreateAccount(
        val emailValid: FieldValidity,
        val isPasswordValid: Boolean
    ) : CreateAccountAction()

    object CreateAccountOpened : CreateAccountAction()
    object CreateAccountClosed : CreateAccountAction()
    data class UpdateEmail(val email: String) : CreateAccountAction()
    data class UpdateEmailCreateAccount(val emailValid: FieldValidity) : CreateAccountAction()
    data class UpdateStoreData(val storeId: Long, val token: String) : CreateAccountAction()
}
