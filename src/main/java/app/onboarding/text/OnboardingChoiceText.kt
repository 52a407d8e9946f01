/*
 * Turns an onboarding choice into the string resource id of its label with a single exhaustive
 * when over every OnboardingChoice constant. The object holds no state, and callers resolve the
 * returned id against the app's strings themselves.
 */
package app.onboarding.text

import app.onboarding.OnboardingChoice
import app.onboarding.OnboardingChoice.ACCESSORIES
import app.onboarding.OnboardingChoice.CHANGE_PLATFORM
import app.onboarding.OnboardingChoice.D_GOODS
import app.onboarding.OnboardingChoice.ELECTRONICS
import app.onboarding.OnboardingChoice.FOOD
import app.onboarding.OnboardingChoice.FREE
import app.onboarding.OnboardingChoice.HAVE_A_LOOK
import app.onboarding.OnboardingChoice.HEALTH
import app.onboarding.OnboardingChoice.JOOMLA
import app.onboarding.OnboardingChoice.NO
import app.onboarding.OnboardingChoice.OTHER
import app.onboarding.OnboardingChoice.PREMIUM
import app.onboarding.OnboardingChoice.SELL_OFFLINE
import app.onboarding.OnboardingChoice.SELL_ONLINE
import app.onboarding.OnboardingChoice.SERVICES
import app.onboarding.OnboardingChoice.SHOP_FOR_SOMEONE
import app.onboarding.OnboardingChoice.SPORTS
import app.onboarding.OnboardingChoice.SQUARESPACE
import app.onboarding.OnboardingChoice.STARTING
import app.onboarding.OnboardingChoice.TOYS
import app.onboarding.OnboardingChoice.UNKNOWN
import app.onboarding.OnboardingChoice.WEEBLY
import app.onboarding.OnboardingChoice.WIX
import app.onboarding.OnboardingChoice.WORDPRESS
import app.onboarding.OnboardingChoice.YES
import com.ionos.ecommerce.R

/** The label that each onboarding choice shows on its setup step (the same texts that the completion reports). */
object OnboardingChoiceText {

    @JvmStatic
    fun getTextRes(choice: OnboardingChoice): Int = when (choice) {
        // The six sales-experience answers take the BusinessStory options in their declaration
        // order, STARTING as Option1 through CHANGE_PLATFORM as Option6.
        STARTING -> R.string.OnboardingV2_BusinessStory_Option1
        SELL_OFFLINE -> R.string.OnboardingV2_BusinessStory_Option2
        SELL_ONLINE -> R.string.OnboardingV2_BusinessStory_Option3
        SHOP_FOR_SOMEONE -> R.string.OnboardingV2_BusinessStory_Option4
        HAVE_A_LOOK -> R.string.OnboardingV2_BusinessStory_Option5
        CHANGE_PLATFORM -> R.string.OnboardingV2_BusinessStory_Option6
        // The nine business-area answers follow the enum's order as well, ACCESSORIES as Option1
        // through OTHER as Option9.
        ACCESSORIES -> R.string.OnboardingV2_BusinessArea_Option1
        ELECTRONICS -> R.string.OnboardingV2_BusinessArea_Option2
        HEALTH -> R.string.OnboardingV2_BusinessArea_Option3
        FOOD -> R.string.OnboardingV2_BusinessArea_Option4
        SPORTS -> R.string.OnboardingV2_BusinessArea_Option5
        SERVICES -> R.string.OnboardingV2_BusinessArea_Option6
        D_GOODS -> R.string.OnboardingV2_BusinessArea_Option7
        TOYS -> R.string.OnboardingV2_BusinessArea_Option8
        OTHER -> R.string.OnboardingV2_BusinessArea_Option9
        // The website step's two answers reuse the yes and no button texts rather than numbered
        // option texts.
        NO -> R.string.OnboardingV2_OwnWebsite_No_Button
        YES -> R.string.OnboardingV2_OwnWebsite_Yes_Button
        WORDPRESS -> R.string.OnboardingV2_Platform_Option_WordPress
        WIX -> R.string.OnboardingV2_Platform_Option_Wix
        SQUARESPACE -> R.string.OnboardingV2_Platform_Option_Squarespace
        JOOMLA -> R.string.OnboardingV2_Platform_Option_Joomla
        WEEBLY -> R.string.OnboardingV2_Platform_Option_Weebly
        // UNKNOWN is the platform answer that shows the Other label.
        UNKNOWN -> R.string.OnboardingV2_Platform_Option_Other
        // The paywall answers reuse the paywall offer titles, so changing those titles also
        // changes the onboarding labels.
        PREMIUM -> R.string.Paywall_Offer_Premium_Title
        FREE -> R.string.Paywall_Offer_Free_Title
    }
}
