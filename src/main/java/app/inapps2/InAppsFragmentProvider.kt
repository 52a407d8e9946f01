/*
 * Function object that returns the wrapped fragment itself on every call.
 */
package app.inapps2

import com.ecwid.android.features.inapps.impl.main.InAppsFragment

class InAppsFragmentProvider (val fragment: InAppsFragment) : () -> Any {
   override fun invoke() = fragment
}
