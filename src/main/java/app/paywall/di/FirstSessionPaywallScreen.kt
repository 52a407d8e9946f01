/*
 * Builds the first-session paywall fragment with a fixed paywall type, analytics source and trial
 * end days of -1, and treats every instance as equal so screens compare by class alone.
 */
package app.paywall.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory as x_2
import paywall.PaywallType
import com.ecwid.android.features.paywall.impl.PaywallFragment
import wc0.e_2

/**
 * Screen for the first-session paywall.
 */
class FirstSessionPaywallScreen : e_2 {
    override fun a(factory: x_2): Fragment {
        return PaywallFragment.createInstance(
            paywallType = PaywallType.PAYWALL,
            analyticsSource = "first_session_paywall",
            trialEndDays = -1,
        )
    }

    override fun d(): Boolean = true

    // All instances are equal: the analytics source is fixed.
    override fun equals(other: Any?): Boolean = this === other || other is FirstSessionPaywallScreen

    /**
     * A fixed hash matches equals, since no field varies between instances.
     */
    override fun hashCode(): Int = 1347201594

    override fun toString(): String = "PaywallScreen(analyticsSource=first_session_paywall)"
}
