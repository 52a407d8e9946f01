package com.ecwid.android.strings;

import jsonparser.JsonParser;

public final class MoshiStringConvertersKt {
    public static final void register(JsonParser.Builder adapter) {
        adapter.add(MoshiShortenedStringConverter.INSTANCE);
    }
}
