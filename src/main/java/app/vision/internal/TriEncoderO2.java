/*
 * Singleton ObjectEncoder for O2Record values. Class initialization registers three EncoderConfig
 * entries, ids 1 through 3 with EncodingPolicy.DEFAULT, under RealmObjectReference via
 * MenuIds.create.
 */
package app.vision.internal;

import app.encoders.ObjectEncoder;

import java.io.IOException;

public final class TriEncoderO2 implements ObjectEncoder {
    public static final TriEncoderO2 INSTANCE = new TriEncoderO2();

    static {
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(1, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(2, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(3, EncodingPolicy.DEFAULT)));
    }

    public TriEncoderO2() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An obj that is not an O2Record fails here with ClassCastException.
        O2Record record = (O2Record) obj;
        throw null;
    }
}
