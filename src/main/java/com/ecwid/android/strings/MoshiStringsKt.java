/*
 * Registers two singleton adapters for TruncatedString on a Gson builder, both keyed to that type,
 * so Gson uses them when it meets that class.
 */
package com.ecwid.android.strings;

import com.google.gson.GsonBuilder;

public final class MoshiStringsKt {
    public static final void registerAdapters(GsonBuilder adapter) {
        adapter.registerTypeAdapter(TruncatedString.class, ShortenedStringDeserializer.INSTANCE);
        adapter.registerTypeAdapter(TruncatedString.class, ShortenedStringSerializer.INSTANCE);
    }
}
