package com.ecwid.android.secret.converters;

import secrets.AuthToken;
import serialization.AdapterRegistry;

public final class SecretConvertersKt {
    public static final void registerAdapters(AdapterRegistry adapter) {
        adapter.register(AuthToken.class, SecretSerializer.INSTANCE);
        adapter.register(AuthToken.class, SecretDeserializer.INSTANCE);
    }
}
