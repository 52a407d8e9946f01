/*
 * Provides a composition local for a lifecycle owner, resolving it inside a composition. When
 * nothing was provided, it falls back to a lookup from the current Android view, so callers get
 * null only if both sources fail.
 */
package app.compose

import android.view.View
import androidx.lifecycle.g1_2
import androidx.lifecycle.i1_2
import app.composition.ComposeSession
import app.composition.ProvidedLocals
import app.platform.AndroidLocals

object LifecycleOwnerLocal {
    @JvmField
    val CurrentOwnerLocal = ProvidedLocals.of(NullProviderLambda)

    // Returns the owner provided to the composition, or the one attached to the current view.
    @JvmStatic
    fun getCurrent(composer: ComposeSession): g1_2? {
        // The nested group opens only on the fallback path, and both groups close before
        // returning, keeping the composer's groups balanced.
        composer.startGroup(-584162872)
        var owner = composer.consume(CurrentOwnerLocal) as g1_2?
        if (owner == null) {
            composer.startGroup(1382572291)
            owner = i1_2.a(composer.consume(AndroidLocals.localView) as View)
            composer.endGroup()
        }
        composer.endGroup()
        return owner
    }
}
