/*
 * Returns a copy of the sign-in data with only its email replaced.
 */
package onboarding

internal class EmailStateMapper(
    private val email: String
) : (OnboardingSignInData) -> OnboardingSignInData {

    override fun invoke(signIn: OnboardingSignInData): OnboardingSignInData {
        return signIn.copy(email = email)
    }

}
