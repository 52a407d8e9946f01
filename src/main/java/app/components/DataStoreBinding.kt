/*
 * Declares one interface of eight read-only properties that gives onboarding code the helpers it
 * uses. An implementation supplies the instances, and callers only read them.
 */
package app.components

import app.config3.AppAccessor
import app.config3.EmptyHolder
import app.config3.ExceptionReporter
import app.config3.ProviderFactory
import app.contracts.ShippingPreferenceContract
import com.google.android.gms.internal.measurement.a5_2
import com.google.android.gms.internal.measurement.f5_2
import com.google.android.gms.internal.measurement.j5_2

/** The helpers that onboarding works with, one instance of each. */
interface DataStoreBinding {
    val analyticsEvents: a5_2
    /**
     * Typed as ShippingPreferenceContract, so through this property callers can only record
     * whether shipping setup is needed.
     */
    val eventsHelper: ShippingPreferenceContract
    val modelStore: EmptyHolder
    val factory: ProviderFactory
    val accessor: AppAccessor
    val analyticsSettings: j5_2
    val reporter: ExceptionReporter
    val logger: f5_2
}
