/*
 * Singleton ObjectEncoder for MeRecord values. Class initialization registers one EncoderConfig,
 * id 1 with EncodingPolicy.DEFAULT, under RealmObjectReference.
 */
package app.vision.internal;

import app.encoders.ObjectEncoder;

import java.io.IOException;

public final class SingleEncoderMe implements ObjectEncoder {
    public static final SingleEncoderMe INSTANCE = new SingleEncoderMe();

    static {
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(1, EncodingPolicy.DEFAULT)));
    }

    public SingleEncoderMe() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An obj that is not a MeRecord fails here with ClassCastException.
        MeRecord record = (MeRecord) obj;
        throw null;
    }
}
