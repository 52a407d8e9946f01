/*
 * Singleton ObjectEncoder for N3Record values. Its static initializer registers four EncoderConfig
 * entries, ids 1 through 4 with EncodingPolicy.DEFAULT, under RealmObjectReference. This runs
 * once, at class initialization.
 */
package app.vision.internal;

import app.encoders.ObjectEncoder;

import java.io.IOException;

public final class FourEventEncoder implements ObjectEncoder {
    public static final FourEventEncoder INSTANCE = new FourEventEncoder();

    static {
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(1, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(2, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(3, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(4, EncodingPolicy.DEFAULT)));
    }

    public FourEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An obj that is not an N3Record fails here with ClassCastException.
        N3Record record = (N3Record) obj;
        throw null;
    }
}
