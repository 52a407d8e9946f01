/*
 * Adds the SecretConverter singleton to a Moshi builder, so Moshi instances built afterwards use
 * it.
 */
package com.ecwid.android.secret.converters;

import com.squareup.moshi.Moshi;

public final class SecretConverterModuleKt {
    public static final void register(Moshi.Builder adapter) {
        adapter.add(SecretConverter.INSTANCE);
    }
}
