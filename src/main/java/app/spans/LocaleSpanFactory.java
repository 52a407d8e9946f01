/*
 * Converts a LocaleSet into an Android LocaleList in the order of its entries, then either wraps
 * it in a LocaleSpan or sets it as the text locales of a StyledTextPaint.
 */
package app.spans;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import app.text.compat.StyledTextPaint;

import locales.LocaleEntry;
import locales.LocaleSet;

public final class LocaleSpanFactory {
    public static final LocaleSpanFactory instance = new LocaleSpanFactory();

    /**
     * Returns the span typed as Object. An empty set yields an empty LocaleList, while a repeated
     * or null locale makes the LocaleList constructor throw.
     */
    public final Object createLocaleSpan(LocaleSet set) {
        ArrayList arrayList = new ArrayList(CollectionsKt.i(set));
        for (LocaleEntry entry : set.entries) {
            arrayList.add(entry.delegate.locale);
        }
        Object[] array = arrayList.toArray(new Locale[0]);
        return new LocaleSpan(new LocaleList((Locale[]) Arrays.copyOf((Locale[]) array, array.length)));
    }

    public final void applyTextLocales(StyledTextPaint styledTextPaint, LocaleSet set) {
        ArrayList arrayList = new ArrayList(CollectionsKt.i(set));
        for (LocaleEntry entry : set.entries) {
            arrayList.add(entry.delegate.locale);
        }
        Object[] array = arrayList.toArray(new Locale[0]);
        styledTextPaint.setTextLocales(new LocaleList((Locale[]) Arrays.copyOf((Locale[]) array, array.length)));
    }
}
