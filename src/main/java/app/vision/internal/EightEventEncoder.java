/*
 * Singleton ObjectEncoder for N2Record values. Its static initializer registers eight
 * EncoderConfig entries, ids 1 through 8, each with EncodingPolicy.DEFAULT and keyed on
 * RealmObjectReference through MenuIds.create. INSTANCE is created before those registrations
 * because static initializers run in textual order, and both happen once, when the class is first
 * initialized.
 */
package app.vision.internal;

import app.encoders.ObjectEncoder;

import java.io.IOException;

public final class EightEventEncoder implements ObjectEncoder {
    public static final EightEventEncoder INSTANCE = new EightEventEncoder();

    static {
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(1, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(2, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(3, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(4, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(5, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(6, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(7, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(8, EncodingPolicy.DEFAULT)));
    }

    /**
     * Public, so callers can create more instances, but the registrations still run only once per
     * class initialization.
     */
    public EightEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An obj that is not an N2Record fails here with ClassCastException.
        N2Record record = (N2Record) obj;
        throw null;
    }
}
