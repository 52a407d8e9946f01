/*
 * Tints a menu item's title by wrapping it in a spannable string whose colour span covers the
 * whole text.
 */
package app.menus

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import app.di10.AppResources

/** Tints [item]'s title with the colour resource [colorRes]. */
fun setTitleColor(colorRes: Int, item: MenuItem) {
    // A null title becomes an empty string, so the span covers nothing.
    val title = SpannableString(item.title ?: "")
    title.setSpan(ForegroundColorSpan(AppResources.getColor(colorRes)), 0, title.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    item.title = title
}
