/*
 * Singleton ObjectEncoder for O3Record values. Class initialization registers three EncoderConfig
 * entries, ids 1 through 3 with EncodingPolicy.DEFAULT, under RealmObjectReference via
 * MenuIds.create.
 */
package app.vision.internal;

import app.encoders.ObjectEncoder;

import java.io.IOException;

public final class TriEncoderO3 implements ObjectEncoder {
    public static final TriEncoderO3 INSTANCE = new TriEncoderO3();

    static {
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(1, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(2, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(3, EncodingPolicy.DEFAULT)));
    }

    public TriEncoderO3() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An obj that is not an O3Record fails here with ClassCastException.
        O3Record record = (O3Record) obj;
        throw null;
    }
}
