/*
 * Converts an AnnotatedText into an Android SpannableString by turning each styled range into
 * platform spans. toSpannable makes three passes over the same string: span styles first (color,
 * size, weight and style, decorations, horizontal scale, locale, background), then TTS
 * annotations, then URL annotations. Spans from later passes are added after the earlier ones. URL
 * spans are looked up in the caller's SpanCache, which carries shared state across calls.
 */
package app.text.compat;

import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ULong;
import kotlin.collections.CollectionsKt;

import font.loading.BitFlags;
import font.loading.FontWeight;

import graphics.ColorConstants;
import graphics.ColorKt;

import locale.LocaleSet;

import richtext.AnnotatedText;
import richtext.AnnotatedText.StyledRange;
import richtext.Annotation2;
import richtext.RangeUtils;
import richtext.SpanStyle;
import richtext.TtsAnnotation;
import richtext.UrlAnnotation;

import app.spans.LocaleSpanFactory;
import app.spans.SpanStylesKt;

import app.style.BrushSpec;
import app.style.ColorForegroundStyle;
import app.style.TextDecoration;
import app.style.TextScaleStyle;

import androidx.compose.ui.unit.Density;

import app.util2.JsonUtils;

public final class AnnotatedTextBuilder {

    /**
     * Ranges from spanStyles are applied as given, while annotation ranges are kept only when they
     * lie within the text bounds. A null list of styles or annotations just skips that pass.
     */
    public static final SpannableString toSpannable(AnnotatedText annotatedText, Density density, SpanCache spanCache) {
        String text = annotatedText.text;
        SpannableString spannableString = new SpannableString(text);
        List<StyledRange<SpanStyle>> list = annotatedText.spanStyles;
        if (list != null) {
            for (StyledRange<SpanStyle> styledRange : list) {
                SpanStyle spanStyle = styledRange.item;
                int i = styledRange.start;
                int i2 = styledRange.end;
                BrushSpec brushSpec = spanStyle.foreground;
                long intrinsicSize = brushSpec.getIntrinsicSize();

                if (!ULong.equals_impl0(intrinsicSize, brushSpec.getIntrinsicSize())) {
                    brushSpec = intrinsicSize != ColorConstants.UNSET
                            ? new ColorForegroundStyle(intrinsicSize)
                            : BrushSpec.Unspecified.instance;
                }
                // Color and font size are delegated to SpanStylesKt helpers, using the same start
                // and end offsets as every other span for this range.
                SpanStylesKt.applyColor(spannableString, brushSpec.getIntrinsicSize(), i, i2);

                SpanStylesKt.applySize(spannableString, spanStyle.fontSize, density, i, i2);
                FontWeight fontWeight = spanStyle.fontWeight;
                BitFlags bitFlags = spanStyle.fontStyle;
                // A weight or a style alone is enough for a StyleSpan. A missing weight defaults
                // to Regular, and a missing style passes 0 as its bits.
                if (fontWeight != null || bitFlags != null) {
                    if (fontWeight == null) {
                        fontWeight = FontWeight.Regular;
                    }
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                    // of the range is not pulled into the span. Every span set here uses it.
                    spannableString.setSpan(new StyleSpan(JsonUtils.resolveSyncState(fontWeight, bitFlags != null ? bitFlags.value : 0)), i, i2, 33);
                }
                TextDecoration textDecoration = spanStyle.textDecoration;
                if (textDecoration != null) {
                    int i3 = textDecoration.mask;
                    // (mask | bit) == mask is true only when the bit is already set. A mask of 3
                    // gives both underline (bit 1) and strikethrough (bit 2), while a mask of 2
                    // gives only strikethrough.
                    if ((i3 | 1) == i3) {
                        spannableString.setSpan(new UnderlineSpan(), i, i2, 33);
                    }
                    int i4 = textDecoration.mask;
                    if ((i4 | 2) == i4) {
                        spannableString.setSpan(new StrikethroughSpan(), i, i2, 33);
                    }
                }
                TextScaleStyle textScaleStyle = spanStyle.textScale;
                if (textScaleStyle != null) {
                    spannableString.setSpan(new ScaleXSpan(textScaleStyle.scaleX), i, i2, 33);
                }
                LocaleSet localeSet = spanStyle.localeSet;
                if (localeSet != null) {
                    spannableString.setSpan(LocaleSpanFactory.instance.createLocaleSpan(localeSet), i, i2, 33);
                }
                // UNSET marks the absence of a background, so no BackgroundColorSpan is added for
                // it.
                if (spanStyle.background != ColorConstants.UNSET) {
                    spannableString.setSpan(new BackgroundColorSpan(ColorKt.toColorInt(spanStyle.background)), i, i2, 33);
                }
            }
        }
        int length = text.length();

        List ttsRanges;
        List<? extends StyledRange> list2 = annotatedText.annotations;
        if (list2 != null) {
            // Only Annotation2 items whose range fits inside [0, text length] are kept, so an
            // out-of-bounds range is dropped before it reaches setSpan.
            ttsRanges = new ArrayList(list2.size());
            for (StyledRange styledRange2 : list2) {
                if ((styledRange2.item instanceof Annotation2) && RangeUtils.containsRange(0, length, styledRange2.start, styledRange2.end)) {
                    ttsRanges.add(styledRange2);
                }
            }
        } else {
            ttsRanges = CollectionsKt.emptyList();
        }
        for (Object ttsObj : ttsRanges) {
            StyledRange styledRange3 = (StyledRange) ttsObj;
            Annotation2 annotation2 = (Annotation2) styledRange3.item;
            if (annotation2 instanceof TtsAnnotation) {
                spannableString.setSpan(new TtsSpan.VerbatimBuilder(((TtsAnnotation) annotation2).verbatim).build(), styledRange3.start, styledRange3.end, 33);
            } else {
                // TtsAnnotation is the only Annotation2 handled here; any other Annotation2
                // subtype makes the whole conversion throw.
                throw new NoWhenBranchMatchedException();
            }
        }
        int length2 = text.length();

        List urlRanges;
        List<? extends StyledRange> list3 = annotatedText.annotations;
        if (list3 != null) {
            urlRanges = new ArrayList(list3.size());
            for (StyledRange styledRange : list3) {
                // Same bounds filter as the TTS pass, this time selecting UrlAnnotation items.
                if ((styledRange.item instanceof UrlAnnotation) && RangeUtils.containsRange(0, length2, styledRange.start, styledRange.end)) {
                    urlRanges.add(styledRange);
                }
            }
        } else {
            urlRanges = CollectionsKt.emptyList();
        }
        for (Object urlObj : urlRanges) {
            StyledRange urlRange = (StyledRange) urlObj;
            UrlAnnotation urlAnnotation = (UrlAnnotation) urlRange.item;
            WeakHashMap<UrlAnnotation, URLSpan> urlSpans = spanCache.urlSpans;
            // One URLSpan is created per UrlAnnotation and reused for later ranges or calls with
            // an equal annotation. The WeakHashMap lets an entry go once its annotation key is no
            // longer referenced elsewhere.
            URLSpan urlSpan = (URLSpan) urlSpans.get(urlAnnotation);
            if (urlSpan == null) {
                URLSpan urlSpan2 = new URLSpan(urlAnnotation.url);
                urlSpans.put(urlAnnotation, urlSpan2);
                urlSpan = urlSpan2;
            }
            spannableString.setSpan(urlSpan, urlRange.start, urlRange.end, 33);
        }
        return spannableString;
    }
}
