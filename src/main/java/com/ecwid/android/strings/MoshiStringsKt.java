package com.ecwid.android.strings;

import serialization.AdapterRegistry;

public final class MoshiStringsKt {
    public static final void registerAdapters(AdapterRegistry adapter) {
        adapter.register(TruncatedString.class, ShortenedStringDeserializer.INSTANCE);
        adapter.register(TruncatedString.class, ShortenedStringSerializer.INSTANCE);
    }
}
