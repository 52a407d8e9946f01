package app.search

import android.view.View

/** Sets what screen readers say for a view instead of its visible text; null gives the view's own text back. */
object ContentDescriptions {

    @JvmStatic
    fun set(view: View?, description: CharSequence?) {
        view?.contentDescription = description
    }

    @JvmStatic
    fun setDescription(view: View?, description: CharSequence?) = set(view, description)

    @JvmStatic
    fun setContentDescription(view: View?, description: CharSequence?) = set(view, description)

    @JvmStatic
    fun update(view: View?, description: CharSequence?) = set(view, description)
}
