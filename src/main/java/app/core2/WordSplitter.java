/*
 * Splits text into its distinct lowercase words, using each whitespace character as a separator
 * and dropping the empty pieces that runs of whitespace leave, and returns them sorted. Null input
 * gives an empty set.
 */
package app.core2;

import injection.KoinInjection;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.transition2.ResourceResolver;

public final class WordSplitter {

    public static final Lazy LOCALE_SPLITTER = KoinInjection.injectLazy(ResourceResolver.class);

    public static final SortedSet splitWords(String str) {
        String text = str;
        if (str == null) {
            text = "";
        }
        // Locale.ROOT keeps lowercasing independent of the device language, such as the Turkish
        // dotted and dotless i.
        String lowerCase = text.toLowerCase(Locale.ROOT);
        List words = new Regex("\\s").split(lowerCase, 0);
        ArrayList arrayList = new ArrayList();
        for (Object obj : words) {
            if (!StringsKt.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        // The sorted set also removes duplicates, so "b a B" gives [a, b].
        SortedSet result = CollectionsKt.toSortedSet(arrayList);
        return result;
    }
}
