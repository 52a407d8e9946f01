/*
 * Fills an AnimatedViewGroup with one tutorial page per listed Page entry, in the order start
 * selling, manage sales, grow your business. Each page is inflated from the same layout and given
 * the entry's title and description, plus its image unless the system font scale is large, in
 * which case the image view is hidden. The pages are stored in valuesList rather than added as
 * children here, and measureWhenLaidOut is called only after that list is set.
 */
package com.ecwid.android.ui.onboarding.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.onboarding4.DrawableIds
import app.onboarding4.LayoutIds
import app.onboarding4.ViewIds
import com.ecwid.android.uikit.widgets.animated.AnimatedViewGroup
import strings.StringResources

class OnboardingAnimatedTutorial
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AnimatedViewGroup(context, attrs, defStyleAttr) {

    init {
        // Read once at construction: a fontScale of 1.15 keeps the images, while 1.3 or more hides
        // them. A font-scale change after the view is built does not update the pages.
        val isBigFont = context.resources.configuration.fontScale >= 1.3f

        // The entries are listed by hand rather than taken from Page.values(), so a new Page entry
        // shows up only if it is added here too. Inflation uses attachToRoot false, so no page is
        // added to this group by inflate itself.
        listOf(Page.START_SELLING, Page.MANAGE_SALES, Page.GROW_YOUR_BUSINESS)
            .map { page ->
                val view = LayoutInflater.from(context)
                    .inflate(LayoutIds.view_onboarding_tutorial, this, false)
                view.findViewById<ImageView>(ViewIds.image_onboarding).also {
                    // With a big font the image resource is never set, and the hidden ImageView
                    // keeps whatever the layout gives it.
                    if (!isBigFont) it.setImageResource(page.image)
                    it.isVisible = !isBigFont
                }
                view.findViewById<TextView>(ViewIds.title_onboarding).setText(page.title)
                view.findViewById<TextView>(ViewIds.description_onboarding)
                    .setText(page.description)
                // The page layout's root must be a ViewGroup; otherwise construction fails with
                // ClassCastException.
                view as ViewGroup
            }
            .also { valuesList = it }
        // Runs after valuesList is set, so measuring sees all three pages.
        measureWhenLaidOut()
    }

    // Each entry pairs a drawable with title and description string resource IDs, which are
    // resolved only when set on the views.
    enum class Page(
        @DrawableRes
        val image: Int,
        @StringRes
        val title: Int,
        @StringRes
        val description: Int
    ) {
        START_SELLING(
            DrawableIds.welcome_screen_start_selling,
            StringResources.OnboardingV2_SignUp_Title,
            StringResources.OnboardingV2_SignUp_Description,
        ),
        MANAGE_SALES(
            DrawableIds.welcome_screen_manage_sales,
            StringResources.OnboardingV2_SignUp2_Title,
            StringResources.OnboardingV2_SignUp2_Description,
        ),
        GROW_YOUR_BUSINESS(
            DrawableIds.welcome_screen_grow_your_business,
            StringResources.OnboardingV2_SignUp3_Title,
            StringResources.OnboardingV2_SignUp3_Description,
        );
    }
}
