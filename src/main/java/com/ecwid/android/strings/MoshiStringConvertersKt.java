/*
 * Adds the MoshiShortenedStringConverter singleton to a Moshi builder, so Moshi instances built
 * afterwards use it.
 */
package com.ecwid.android.strings;

import com.squareup.moshi.Moshi;

public final class MoshiStringConvertersKt {
    public static final void register(Moshi.Builder adapter) {
        adapter.add(MoshiShortenedStringConverter.INSTANCE);
    }
}
