/*
 * A sign-in data reducer that writes the given store id and token, leaving the other fields
 * unchanged.
 */
package onboarding

class ProfileStateUpdater(private val storeId: Long, private val token: String) :
    (OnboardingSignInData) -> OnboardingSignInData {
    override fun invoke(data: OnboardingSignInData) =
        data.copy(storeId = storeId, token = token)
}
