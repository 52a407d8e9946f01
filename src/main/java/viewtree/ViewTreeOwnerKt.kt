/*
 * Stores and finds a SavedStateRegistryOwner on views through the saved-state view tag.
 */
package viewtree

import android.view.View
import androidx.savedstate.R
import androidx.savedstate.SavedStateRegistryOwner

/** The owner a view tree keeps under its saved-state tag. */
typealias ErrorResult = SavedStateRegistryOwner

@get:JvmName("get")
val View.viewTreeOwner: ErrorResult?
    get() = generateSequence(this) {
        it.parent as? View
    }.mapNotNull {
        it.getTag(R.id.view_tree_saved_state_registry_owner) as? ErrorResult
    }.firstOrNull()

@JvmName("set")
fun View.setViewTreeOwner(owner: ErrorResult) {
    setTag(R.id.view_tree_saved_state_registry_owner, owner)
}
