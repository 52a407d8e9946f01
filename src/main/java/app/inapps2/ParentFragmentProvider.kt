/*
 * Returns the wrapped fragment's parent fragment; requireParentFragment throws if none is
 * attached.
 */
package app.inapps2

import com.ecwid.android.features.inapps.impl.plandetails.InAppsPlanDetailsFragment

class ParentFragmentProvider (val fragment: InAppsPlanDetailsFragment) : () -> Any {
   override fun invoke() = fragment.requireParentFragment()
}
