/*
 * Registers two singleton adapters for AuthToken on a Gson builder, both under the same type key,
 * before the builder creates a Gson instance.
 */
package com.ecwid.android.secret.converters;

import credentials.AuthToken;
import com.google.gson.GsonBuilder;

public final class SecretConvertersKt {
    public static final void registerAdapters(GsonBuilder adapter) {
        adapter.registerTypeAdapter(AuthToken.class, SecretSerializer.INSTANCE);
        adapter.registerTypeAdapter(AuthToken.class, SecretDeserializer.INSTANCE);
    }
}
