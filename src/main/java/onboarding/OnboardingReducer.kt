/*
 * Turns onboarding actions into a new immutable OnboardingState by switching first on the action
 * family and then on its subtype; any other route returns the state unchanged. Step changes,
 * choice changes and restores end with computeNavigation. It rebuilds the setup screen's buttons
 * and progress from choices read through the lazily injected OnboardingSetupStore, not from
 * state.setupData. The updateSetup and updateRegional helpers apply a transform to setupData or
 * viewState and copy the result back, so every branch returns a fresh state.
 */
package onboarding

import app.di10.OnboardingSetupStore
import app.onboarding.OnboardingStep
import app.orders.list2.ReportPagerLambda
import injection.KoinInjection
import mvi.Reducer

class OnboardingReducer : Reducer<OnboardingState, OnboardingRoute>(OnboardingRoute::class.java) {

    /**
     * The store is looked up on the first read of value, the first time a branch or
     * computeNavigation needs it, and is reused afterwards.
     */
    private val config: Lazy<OnboardingSetupStore> = KoinInjection.injectLazy(OnboardingSetupStore::class.java)

    override fun reduce(state: OnboardingState, action: OnboardingRoute): OnboardingState {
        return when (action) {
            is OnboardingAction2 -> {
                when (action) {
                    is OnboardingAction2.SwitchToStep -> {
                        // The move counts as forward only when the target step's enum ordinal is
                        // strictly greater than the current one, so switching to the same step
                        // records false.
                        val isMovingForward = state.viewState.setup.stepInfo.currentStep.ordinal < action.step.ordinal
                        // The step info is replaced as a whole, and computeNavigation runs after
                        // it because computeNavigation reads this step info to set the buttons.
                        state.updateRegional(ScreenStateMapper(ContentStateUpdater(OnboardingStepInfo(
                            currentStep = action.step,
                            lastMovementForward = isMovingForward,
                            returnedFromFinal = action.returnFromFinal
                        ))))
                            .computeNavigation()
                    }
                    is OnboardingAction2.UpdateChoice -> {
                        // Only the action's parentStep is used, and it picks which field is
                        // refreshed from the store. WEBSITE also refreshes platform, and any step
                        // not listed, such as FINAL, leaves the choices as they are.
                        val choices = state.setupData.choices
                        // Reload the stored value for the step the updated choice belongs to
                        val newChoices = when (action.choice.parentStep) {
                            OnboardingStep.SALES_EXPERIENCE -> choices.copy(salesExperience = config.value.salesExperience.load())
                            OnboardingStep.BUSINESS_AREA -> choices.copy(businessArea = config.value.businessArea.load())
                            OnboardingStep.WEBSITE -> choices.copy(
                                website = config.value.getWebsite(),
                                platform = config.value.getPlatform()
                            )
                            OnboardingStep.PLATFORM -> choices.copy(platform = config.value.getPlatform())
                            OnboardingStep.PAYWALL -> choices.copy(paywall = config.value.getPaywall())
                            else -> choices
                        }
                        // The refreshed choices are written into setupData before
                        // computeNavigation, which reads the store again itself.
                        state.updateSetup(SetupDataMapper(newChoices)).computeNavigation()
                    }
                    is OnboardingAction2.ResetChoice -> {
                        val choices = state.setupData.choices
                        // Differs from UpdateChoice only for SALES_EXPERIENCE, which is cleared to
                        // null; every other listed step is reloaded from the store as in
                        // UpdateChoice.
                        val newChoices = when (action.parentStep) {
                            OnboardingStep.SALES_EXPERIENCE -> choices.copy(salesExperience = null)
                            OnboardingStep.BUSINESS_AREA -> choices.copy(businessArea = config.value.businessArea.load())
                            OnboardingStep.WEBSITE -> choices.copy(
                                website = config.value.getWebsite(),
                                platform = config.value.getPlatform()
                            )
                            OnboardingStep.PLATFORM -> choices.copy(platform = config.value.getPlatform())
                            OnboardingStep.PAYWALL -> choices.copy(paywall = config.value.getPaywall())
                            else -> choices
                        }
                        // ChoicesUpdateLambda swaps in only the choices and keeps the regional
                        // settings in setupData.
                        state.updateSetup(ChoicesUpdateLambda(choices = newChoices)).computeNavigation()
                    }
                    is OnboardingAction2.UpdateCountryAndCurrency -> state.updateSetup(ViewStateMapper(SetupStateMapper(action)))
                    is OnboardingAction2.UpdateCurrency -> state.updateSetup(ViewStateMapper(SetupStateCopier(action)))
                    is OnboardingAction2.UpdateCountry -> state.updateSetup(ViewStateMapper(StepStateMapper(action)))
                    is OnboardingAction2.RestoreSetupData -> {
                        // A missing flag counts as false: when it is true the restored flow
                        // resumes at PAYWALL, otherwise at SALES_EXPERIENCE.
                        val isPaywallShown = config.value.preferences.getBoolean("is_paywall_shown", false)
                        val currentStep = if (isPaywallShown) {
                            OnboardingStep.PAYWALL
                        } else {
                            OnboardingStep.SALES_EXPERIENCE
                        }
                        // The order matters. setupData is first replaced wholesale by the restored
                        // data, and RestoreLambda does not read isSkipped. Then the step info is
                        // rebuilt with only currentStep set, so its other fields take their
                        // declared defaults. computeNavigation runs last so that it sees the new
                        // step.
                        state.updateSetup(RestoreLambda(action = action))
                            .updateRegional(ScreenStateMapper(ScreenStateUpdater(StepResetLambda(step = currentStep))))
                            .computeNavigation()
                    }
                    is OnboardingAction2.SetStoreBeingLaunched -> {
                        // Only the view state changes here, and navigation is not recomputed.
                        state.updateRegional(ScreenStateMapper(ViewModelUpdater(action)))
                    }
                }
            }
            is StateUpdateAction -> {
                // The Google sign-in branch builds a new OnboardingSignInData from only the token
                // and the email, so any other sign-in fields take their constructor defaults.
                when (action) {
                    is StateUpdateAction.ExpandButtons -> state.updateRegional(ViewStateTransformer(LoginStateMapper(action)))
                    is StateUpdateAction.UpdateBranchLoading -> state.updateRegional(ViewStateTransformer(SetupViewStateMapper(action)))
                    is StateUpdateAction.UpdateGoogleLoading -> state.updateRegional(ViewStateTransformer(AccountSettingsMapper(action)))
                    is StateUpdateAction.UpdateGoogleSignInData -> state.copy(
                        signInData = OnboardingSignInData(
                            googleToken = action.googleToken,
                            email = action.googleEmail
                        )
                    )
                    is StateUpdateAction.SetScannerOpened -> state.updateRegional(ViewStateTransformer(SetupDataLambda(action)))
                }
            }
            is StoreEvent -> {
                // Passes the existing signInData to ProfileStateUpdater with the store id and
                // token, the same way CreateAccountAction.UpdateStoreData does below.
                when (action) {
                    is StoreEvent.UpdateStoreData -> state.copy(
                        signInData = ProfileStateUpdater(action.storeId, action.token).invoke(state.signInData)
                    )
                }
            }
            is CreateAccountAction -> {
                when (action) {
                    is CreateAccountAction.UpdateCreateAccount -> {
                        // Submit is enabled only when both checks pass. For example, a VALID email
                        // with a failing password gives false.
                        val isEnabled = action.emailValid == FieldValidity.VALID && action.isPasswordValid
                        state.updateRegional(CreateAccountStateMapper(OnboardingCreateAccountViewState(
                            action.emailValid,
                            action.isPasswordValid,
                            isEnabled
                        )))
                    }
                    is CreateAccountAction.UpdateEmailCreateAccount -> {
                        // An email-only update marks the password invalid and disables submit.
                        // Among the branches here, only UpdateCreateAccount can set it back to
                        // enabled.
                        state.updateRegional(CreateAccountViewStateMapper(OnboardingCreateAccountViewState(
                            action.emailValid,
                            false,
                            false
                        )))
                    }
                    is CreateAccountAction.CreateAccountOpened -> state.updateRegional(ViewStateWithCreateAccountMapper(IdentityStateMapper))
                    is CreateAccountAction.UpdateStoreData -> {
                        state.copy(
                            signInData = ProfileStateUpdater(action.storeId, action.token).invoke(state.signInData))
                    }
                    is CreateAccountAction.UpdateEmail -> {
                        state.copy(
                            signInData = EmailStateMapper(action.email).invoke(state.signInData)
                        )
                    }
                    is CreateAccountAction.CreateAccountClosed -> {
                        // Closing resets the form to a valid email and password with submit
                        // disabled.
                        state.updateRegional(ValueLambda(OnboardingCreateAccountViewState(
                            FieldValidity.VALID,
                            true,
                            false
                        )))
                    }
                }
            }
            else -> state
        }
    }

    /**
     * Rebuilds the setup screen's controls from the current step and the five choices loaded from
     * the store on every call. A choice held only in state.setupData has no effect here.
     */
    private fun OnboardingState.computeNavigation(): OnboardingState {
        val stepInfo = viewState.setup.stepInfo
        val salesExperienceChoice = config.value.salesExperience.load()
        val businessAreaChoice = config.value.businessArea.load()
        val websiteChoice = config.value.getWebsite()
        val platformChoice = config.value.getPlatform()
        val paywallChoice = config.value.getPaywall()
        val isReturningFromFinal = stepInfo.returnedFromFinal

        // Next is enabled when the current step's stored choice is non-null, always on FINAL, and
        // on any step once returnedFromFinal is set. For example, on PLATFORM with no stored
        // platform and not returning, it is false.
        val isNextButtonEnabled = (stepInfo.currentStep == OnboardingStep.SALES_EXPERIENCE && salesExperienceChoice != null)
                || (stepInfo.currentStep == OnboardingStep.BUSINESS_AREA && businessAreaChoice != null)
                || (stepInfo.currentStep == OnboardingStep.WEBSITE && websiteChoice != null)
                || (stepInfo.currentStep == OnboardingStep.PLATFORM && platformChoice != null)
                || (stepInfo.currentStep == OnboardingStep.FINAL)
                || (stepInfo.currentStep == OnboardingStep.PAYWALL && paywallChoice != null)
                || isReturningFromFinal

        // The cases are checked in order, so returning from final shows DONE even on FINAL or
        // PAYWALL.
        val nextButtonType = when {
            isReturningFromFinal -> OnboardingSetupViewState.NextButtonType.DONE
            stepInfo.currentStep == OnboardingStep.FINAL -> OnboardingSetupViewState.NextButtonType.CONTINUE
            stepInfo.currentStep == OnboardingStep.PAYWALL -> OnboardingSetupViewState.NextButtonType.GET_STARTED
            else -> OnboardingSetupViewState.NextButtonType.NEXT_STEP
        }

        // The back button is hidden only on SALES_EXPERIENCE, and the skip button is hidden only
        // on FINAL.
        val isBackButtonVisible = stepInfo.currentStep != OnboardingStep.SALES_EXPERIENCE
        // Counts by the furthest stored choice, not by how many are set. A stored website with
        // nothing else gives 3, FINAL always gives 5, and the paywall choice is never counted.
        val completedSteps = when {
            stepInfo.currentStep == OnboardingStep.FINAL -> 5
            platformChoice != null -> 4
            websiteChoice != null -> 3
            businessAreaChoice != null -> 2
            salesExperienceChoice != null -> 1
            else -> 0
        }

        // Only these five fields of the setup view state are replaced, and the step info and all
        // other fields are kept.
        val updatedStepState = viewState.setup.copy(
            isNextStepButtonEnabled = isNextButtonEnabled,
            isSkipButtonVisible = stepInfo.currentStep != OnboardingStep.FINAL,
            isBackButtonVisible = isBackButtonVisible,
            nextStepButtonType = nextButtonType,
            stepsDoneCount = completedSteps
        )

        // Goes through the ReportPagerLambda overload of updateRegional, whose result is cast back
        // to OnboardingViewState.
        return updateRegional(ReportPagerLambda(updatedStepState, 1))
    }

    private fun OnboardingState.updateSetup(function: (OnboardingSetupData) -> OnboardingSetupData): OnboardingState =
        copy(setupData = function(setupData))

    /**
     * The mapper must return an OnboardingSetupData for this cast to succeed.
     */
    private fun OnboardingState.updateSetup(mapper: ViewStateMapper): OnboardingState =
        copy(setupData = mapper(setupData) as OnboardingSetupData)

    private fun OnboardingState.updateRegional(function: (OnboardingViewState) -> OnboardingViewState): OnboardingState =
        copy(viewState = function(viewState))

    /**
     * The mapper must return an OnboardingViewState for this cast to succeed.
     */
    private fun OnboardingState.updateRegional(mapper: ReportPagerLambda): OnboardingState =
        copy(viewState = mapper(viewState) as OnboardingViewState)
}
