package com.ecwid.android.secret.converters;

import jsonparser.JsonParser;

public final class SecretConverterModuleKt {
    public static final void register(JsonParser.Builder adapter) {
        adapter.add(SecretConverter.INSTANCE);
    }
}
