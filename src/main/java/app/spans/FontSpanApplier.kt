/*
 * Applies a style's font to a range of a spannable. It resolves family, weight, style and
 * synthesis through the font cache's resolver, then sets an exclusive TypefaceSpan2 from start to
 * end. On a non-success result, it wraps the result in a StateChangeTracker chained to the cache's
 * previous tracker, stores that tracker back on the cache, and uses its initial value as the
 * typeface.
 */
package app.spans

import android.graphics.Typeface
import android.text.Spannable
import app.text.compat.StateChangeTracker
import font.loading.FontResult
import font.loading.FontWeight
import textstyle.SpanStyle
import textspans.TypefaceSpan2

class FontSpanApplier(
    private val spannable: Spannable,
    private val holder: SpanApplyContext
) : (SpanStyle, Int, Int) -> Unit {

    override fun invoke(
        it: SpanStyle,
        start: Int,
        end: Int
    ) {
        val font = it.fontFamily
        // Missing fields default to Regular weight, style 0 and synthesis 1.
        val fontWeight = it.fontWeight ?: FontWeight.Regular
        val fontStyle = it.fontStyle?.value ?: 0
        val fontSynthesis = it.fontSynthesis?.value ?: 1

        val fontCache = holder.fontCache
        val fontResult =
            fontCache.fontResolver.resolve(font, fontWeight, fontStyle, fontSynthesis)
        val typeAccessor = when (fontResult) {
            is FontResult.Success -> {
                fontResult.value as Typeface
            }

            else -> {
                val previousTracker = fontCache.typefaceTracker
                val cachedStateView = StateChangeTracker(fontResult, previousTracker)
                fontCache.typefaceTracker = cachedStateView
                cachedStateView.initialValue as Typeface
            }
        }
        val typefaceSpan = TypefaceSpan2(typeAccessor)
        spannable.setSpan(
            typefaceSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
