package app.search

import android.view.View

/** Sets the view's content description; null lets accessibility services read the view's own text. */
fun View.updateContentDescription(description: CharSequence?) = ContentDescriptions.set(this, description)
