/*
 * Builds the trial-end paywall fragment for a given day count, with a fixed paywall type and
 * analytics source. Equality and hashing depend only on that day count, so two screens with the
 * same days compare equal.
 */
package app.paywall.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory as x_2
import paywall.PaywallType
import com.ecwid.android.features.paywall.impl.PaywallFragment
import wc0.e_2

/**
 * Screen for the trial ending reminder.
 */
class TrialEndScreen(
    private val endDays: Int,
) : e_2 {
    override fun a(factory: x_2): Fragment {
        return PaywallFragment.createInstance(
            paywallType = PaywallType.TRIAL_END,
            analyticsSource = "trial_ending_screen",
            trialEndDays = endDays,
        )
    }

    override fun d(): Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrialEndScreen) return false
        // Two screens built with 3 days are equal, while 3 and 5 are not.
        return endDays == other.endDays
    }

    // The constant folds in the hash of the fixed analytics source.
    override fun hashCode(): Int = endDays.hashCode() * 31 - 1311958757

    override fun toString(): String = "TrialEndScreen(endDays=$endDays, analyticsSource=trial_ending_screen)"
}
