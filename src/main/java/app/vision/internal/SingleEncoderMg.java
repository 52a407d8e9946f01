/*
 * Singleton ObjectEncoder for MgRecord values. Class initialization registers one EncoderConfig,
 * id 1 with EncodingPolicy.DEFAULT, under RealmObjectReference.
 */
package app.vision.internal;

import app.encoders.ObjectEncoder;

import java.io.IOException;

public final class SingleEncoderMg implements ObjectEncoder {
    public static final SingleEncoderMg INSTANCE = new SingleEncoderMg();

    static {
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(1, EncodingPolicy.DEFAULT)));
    }

    public SingleEncoderMg() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An obj that is not an MgRecord fails here with ClassCastException.
        MgRecord record = (MgRecord) obj;
        throw null;
    }
}
