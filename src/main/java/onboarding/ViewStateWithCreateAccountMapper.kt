/*
 * Applies IdentityStateMapper to createAccount, so its third field becomes false, and other parts
 * are kept.
 */
package onboarding

internal class ViewStateWithCreateAccountMapper(
    private val mapper: IdentityStateMapper
) : (OnboardingViewState) -> OnboardingViewState {

    override fun invoke(state: OnboardingViewState): OnboardingViewState {
        return state.copy(createAccount = mapper(state.createAccount))
    }
}
