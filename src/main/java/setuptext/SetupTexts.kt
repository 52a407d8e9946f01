/*
 * Maps onboarding steps and choices to the string resources that show them: each step to a title
 * and a subtitle, and each choice to a label. Each when covers every enum entry with no else
 * branch, so adding a step or choice fails to compile until it gets a string here.
 */
package setuptext

import androidx.annotation.StringRes
import app.onboarding.OnboardingChoice
import app.onboarding.OnboardingStep
import com.ionos.ecommerce.R

/** The question that a setup step asks. */
@get:StringRes
val OnboardingStep.titleRes: Int
    get() = when (this) {
        // A step's title and subtitle share one prefix; for example, SALES_EXPERIENCE uses
        // OnboardingV2_SalesExperience for both.
        OnboardingStep.SALES_EXPERIENCE -> R.string.OnboardingV2_SalesExperience_Title
        OnboardingStep.BUSINESS_AREA -> R.string.OnboardingV2_BusinessArea_Title
        OnboardingStep.WEBSITE -> R.string.OnboardingV2_OwnWebsite_Title
        OnboardingStep.PLATFORM -> R.string.OnboardingV2_Platform_Title
        // FINAL takes the CheckSelected texts.
        OnboardingStep.FINAL -> R.string.OnboardingV2_CheckSelected_Title
        // PAYWALL is the one step whose texts come from the Paywall strings rather than the
        // OnboardingV2 ones.
        OnboardingStep.PAYWALL -> R.string.Paywall_Onboarding_Title
    }

/** The line under a setup step's question. */
@get:StringRes
val OnboardingStep.subtitleRes: Int
    get() = when (this) {
        OnboardingStep.SALES_EXPERIENCE -> R.string.OnboardingV2_SalesExperience_Subtitle
        OnboardingStep.BUSINESS_AREA -> R.string.OnboardingV2_BusinessArea_Subtitle
        OnboardingStep.WEBSITE -> R.string.OnboardingV2_OwnWebsite_Subtitle
        OnboardingStep.PLATFORM -> R.string.OnboardingV2_Platform_Subtitle
        OnboardingStep.FINAL -> R.string.OnboardingV2_CheckSelected_Subtitle
        OnboardingStep.PAYWALL -> R.string.Paywall_Onboarding_Subtitle
    }

/** The answer's label. */
@StringRes
fun OnboardingChoice.labelRes(): Int = when (this) {
    // The first six choices take BusinessStory Option1 to Option6 in the order listed here; the
    // business areas that follow take BusinessArea Option1 to Option9.
    OnboardingChoice.STARTING -> R.string.OnboardingV2_BusinessStory_Option1
    OnboardingChoice.SELL_OFFLINE -> R.string.OnboardingV2_BusinessStory_Option2
    OnboardingChoice.SELL_ONLINE -> R.string.OnboardingV2_BusinessStory_Option3
    OnboardingChoice.SHOP_FOR_SOMEONE -> R.string.OnboardingV2_BusinessStory_Option4
    OnboardingChoice.HAVE_A_LOOK -> R.string.OnboardingV2_BusinessStory_Option5
    OnboardingChoice.CHANGE_PLATFORM -> R.string.OnboardingV2_BusinessStory_Option6
    OnboardingChoice.ACCESSORIES -> R.string.OnboardingV2_BusinessArea_Option1
    OnboardingChoice.ELECTRONICS -> R.string.OnboardingV2_BusinessArea_Option2
    OnboardingChoice.HEALTH -> R.string.OnboardingV2_BusinessArea_Option3
    OnboardingChoice.FOOD -> R.string.OnboardingV2_BusinessArea_Option4
    OnboardingChoice.SPORTS -> R.string.OnboardingV2_BusinessArea_Option5
    OnboardingChoice.SERVICES -> R.string.OnboardingV2_BusinessArea_Option6
    OnboardingChoice.D_GOODS -> R.string.OnboardingV2_BusinessArea_Option7
    OnboardingChoice.TOYS -> R.string.OnboardingV2_BusinessArea_Option8
    OnboardingChoice.OTHER -> R.string.OnboardingV2_BusinessArea_Option9
    // NO and YES use the OwnWebsite button texts, not an option string.
    OnboardingChoice.NO -> R.string.OnboardingV2_OwnWebsite_No_Button
    OnboardingChoice.YES -> R.string.OnboardingV2_OwnWebsite_Yes_Button
    OnboardingChoice.WORDPRESS -> R.string.OnboardingV2_Platform_Option_WordPress
    OnboardingChoice.WIX -> R.string.OnboardingV2_Platform_Option_Wix
    OnboardingChoice.SQUARESPACE -> R.string.OnboardingV2_Platform_Option_Squarespace
    OnboardingChoice.JOOMLA -> R.string.OnboardingV2_Platform_Option_Joomla
    OnboardingChoice.WEEBLY -> R.string.OnboardingV2_Platform_Option_Weebly
    // UNKNOWN shows the platform list's Other label.
    OnboardingChoice.UNKNOWN -> R.string.OnboardingV2_Platform_Option_Other
    // PREMIUM and FREE take the Paywall offer titles.
    OnboardingChoice.PREMIUM -> R.string.Paywall_Offer_Premium_Title
    OnboardingChoice.FREE -> R.string.Paywall_Offer_Free_Title
}
