/*
 * Shows the final onboarding summary: the choices from the earlier steps plus country and
 * currency, each as a tappable OnboardingFinalItem. createBinding inflates the layout and checks
 * every required view, bindViews copies the binding's views into lateinit fields, setupListeners
 * attaches click listeners, and setupViews fills the fixed title and body. Content arrives
 * afterwards through setHeader and setDetails, and the primary, secondary and item callbacks are
 * stored through setPrimaryAction, setSecondaryAction and setItemAction. All of these read the
 * lateinit fields, so bindViews has to run first.
 */
package com.ecwid.android.ui.onboarding.mvi.setup.step.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.di10.AppResources
import onboarding.bindings.FragmentSetupStepFinalBinding
import com.ecwid.android.ui.onboarding.widgets.OnboardingFinalItem
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import io.sentry.hints.o_2
import app.onboarding.OnboardingChoice
import app.onboarding.OnboardingStep
import app.onboarding4.LayoutIds
import app.onboarding4.ViewIds
import app.onboarding2.FinalStepCallback
import app.onboarding2.FinalStepListener
import app.onboarding2.FinalStepNavigator
import onboarding.OnboardingRegionalSettings
import onboarding.OnboardingSetupChoices
import app.onboarding.summary.SummaryActionClickListener
import app.onboarding.summary.SummaryCallbackClickListener
import app.onboarding.summary.SummaryHandlerClickListener
import app.onboarding.summary.SummaryStepCallbacks
import setuptext.labelRes
import setuptext.subtitleRes
import setuptext.titleRes
import stringres.StringIds
import viewutils.applyHorizontalPadding
import viewutils.setVisible

class OnboardingSetupStepFinalFragment :
    BaseViewBindingFragmentTemplate<FragmentSetupStepFinalBinding>(),
    SummaryStepCallbacks {

    /**
     * Fixed to FINAL; setupViews takes the title and subtitle resources from it.
     */
    val step: OnboardingStep = OnboardingStep.FINAL

    // callbacks
    var summaryListener: FinalStepListener? = null
    /**
     * Filled only by setItemAction.
     */
    var choiceListener: FinalStepCallback? = null
    var navigator: FinalStepNavigator? = null

    override fun onStartLegacy() = Unit

    override fun onStopLegacy() = Unit

    lateinit var rootLayout: LinearLayout

    lateinit var titleView: TextView
    lateinit var bodyView: TextView

    lateinit var salesExperienceItem: OnboardingFinalItem
    lateinit var businessAreaItem: OnboardingFinalItem

    lateinit var websiteItem: OnboardingFinalItem
    lateinit var platformItem: OnboardingFinalItem

    /**
     * storeItem is bound to the country item and contactItem to the currency item, and setHeader
     * fills them with those values.
     */
    lateinit var storeItem: OnboardingFinalItem
    lateinit var contactItem: OnboardingFinalItem

    override fun bindViews(binding: FragmentSetupStepFinalBinding) {
        rootLayout = binding.root

        salesExperienceItem = binding.finalItemExperience
        businessAreaItem = binding.finalItemArea

        titleView = binding.textViewTitle
        bodyView = binding.textViewBody

        websiteItem = binding.finalItemWebsite
        platformItem = binding.finalItemPlatform

        storeItem = binding.finalItemCountry
        contactItem = binding.finalItemCurrency
    }

    override fun setupListeners(binding: FragmentSetupStepFinalBinding) {
        // Each of the four choice items gets a SummaryActionClickListener holding this fragment
        // and the step that item summarizes, e.g. websiteItem's listener carries WEBSITE.
        mapOf(
            salesExperienceItem to OnboardingStep.SALES_EXPERIENCE,
            businessAreaItem to OnboardingStep.BUSINESS_AREA,
            websiteItem to OnboardingStep.WEBSITE,
            platformItem to OnboardingStep.PLATFORM
        ).forEach {
            it.key.setOnClickListener(
                SummaryActionClickListener(this@OnboardingSetupStepFinalFragment, it.value)
            )
        }

        // The country and currency items get their own listener types, which take only this
        // fragment and no step.
        storeItem.setOnClickListener(SummaryCallbackClickListener(this@OnboardingSetupStepFinalFragment))
        contactItem.setOnClickListener(SummaryHandlerClickListener(this@OnboardingSetupStepFinalFragment))
    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSetupStepFinalBinding {
        // Inflated with attachToParent false; the root is cast to LinearLayout in the binding,
        // which throws ClassCastException for another root type.
        val view = inflater.inflate(
            LayoutIds.fragment_onboarding_store_setup_step_final,
            container,
            false
        )
        // missingId is updated before each lookup so the exception names the first view whose
        // lookup returned null; the two card views are only checked for presence and are not
        // passed to the binding.
        var missingId = ViewIds.fragment_onboarding_store_setup_step_card_view_choices
        if (o_2.a(missingId, view) as CardView? != null) {
            missingId = ViewIds.fragment_onboarding_store_setup_step_card_view_regional
            if (o_2.a(missingId, view) as CardView? != null) {
                missingId = ViewIds.fragment_onboarding_store_setup_step_final_item_area
                val areaItem = o_2.a(missingId, view) as OnboardingFinalItem?
                if (areaItem != null) {
                    missingId = ViewIds.fragment_onboarding_store_setup_step_final_item_country
                    val countryItem = o_2.a(missingId, view) as OnboardingFinalItem?
                    if (countryItem != null) {
                        missingId = ViewIds.fragment_onboarding_store_setup_step_final_item_currency
                        val currencyItem = o_2.a(missingId, view) as OnboardingFinalItem?
                        if (currencyItem != null) {
                            missingId = ViewIds.fragment_onboarding_store_setup_step_final_item_experience
                            val experienceItem = o_2.a(missingId, view) as OnboardingFinalItem?
                            if (experienceItem != null) {
                                missingId = ViewIds.fragment_onboarding_store_setup_step_final_item_platform
                                val platformView = o_2.a(missingId, view) as OnboardingFinalItem?
                                if (platformView != null) {
                                    missingId = ViewIds.fragment_onboarding_store_setup_step_final_item_website
                                    val websiteView = o_2.a(missingId, view) as OnboardingFinalItem?
                                    if (websiteView != null) {
                                        missingId = ViewIds.fragment_onboarding_store_setup_step_text_view_body
                                        val body = o_2.a(missingId, view) as TextView?
                                        if (body != null) {
                                            missingId = ViewIds.fragment_onboarding_store_setup_step_text_view_title
                                            val title = o_2.a(missingId, view) as TextView?
                                            if (title != null) {
                                                return FragmentSetupStepFinalBinding(
                                                    view as LinearLayout,
                                                    areaItem,
                                                    countryItem,
                                                    currencyItem,
                                                    experienceItem,
                                                    platformView,
                                                    websiteView,
                                                    body,
                                                    title
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; missingId then holds the ID that was looked up last,
        // which is the missing one.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupLayout() = Unit

    override fun setupViews(state: Bundle?, binding: FragmentSetupStepFinalBinding) {
        rootLayout.applyHorizontalPadding()

        titleView.text = getString(step.titleRes)
        bodyView.text = getString(step.subtitleRes)
    }

    override fun getDefaultStatusBarColor(): Int = 0

    override fun setHeader(regional: OnboardingRegionalSettings) {
        // A null country sets the item to an empty string.
        storeItem.text = regional.country?.name.orEmpty()
        // A null currency leaves the item's earlier text in place; otherwise the text is name,
        // comma and code, e.g. name "Euro" and code "EUR" give "Euro, EUR".
        regional.currency?.let {
            contactItem.text = "${it.currencyName}, ${it.currencyCode}"
        }
    }

    override fun setDetails(details: OnboardingSetupChoices) {
        // platformItem.setVisible and websiteItem.setVisibleDivider both get true only when the
        // website answer equals NO; any other answer, including null, gives false.
        val isShowPlatformOption = details.website == OnboardingChoice.NO

        platformItem.setVisible(isShowPlatformOption)
        websiteItem.setVisibleDivider(isShowPlatformOption)

        mapOf(
            salesExperienceItem to details.salesExperience,
            businessAreaItem to details.businessArea,
            websiteItem to details.website,
            platformItem to details.platform
        ).forEach {
            val choice = it.value
            // A null answer yields an empty text through orEmpty.
            it.key.text = choice?.let { safeChoice ->
                val questionTitleRes = when (safeChoice.parentStep) {
                    OnboardingStep.SALES_EXPERIENCE -> StringIds.OnboardingV2_CheckSelected_SalesExperience_Title
                    OnboardingStep.BUSINESS_AREA -> StringIds.OnboardingV2_CheckSelected_BusinessArea_Title
                    OnboardingStep.WEBSITE -> StringIds.OnboardingV2_CheckSelected_Website_Title
                    OnboardingStep.PLATFORM -> StringIds.OnboardingV2_CheckSelected_Platform_Title
                    else -> -1
                }

                if (questionTitleRes == -1) {
                    ""
                } else {
                    // The text is the question title, a space, then the choice label, both
                    // resolved through AppResources.instance rather than the fragment's getString.
                    val choiceRes = safeChoice.labelRes()
                    val resources = AppResources.instance
                    "${resources.getString(questionTitleRes)} ${resources.getString(choiceRes)}"
                }
            }.orEmpty()
        }
    }

    override fun setSecondaryAction(navigator: FinalStepNavigator) {
        // Replaces any earlier navigator held in the field of the same name.
        this.navigator = navigator
    }

    override fun setItemAction(callback: FinalStepCallback) {
        // Stored as choiceListener, replacing an earlier callback.
        choiceListener = callback
    }

    override fun setPrimaryAction(listener: FinalStepListener) {
        // Stored as summaryListener, replacing an earlier listener.
        this.summaryListener = listener
    }
}
