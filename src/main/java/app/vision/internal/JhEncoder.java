/*
 * Singleton ObjectEncoder for JhRecord values. Its static initializer registers five EncoderConfig
 * entries, ids 1 through 5 with EncodingPolicy.DEFAULT, under RealmObjectReference via
 * MenuIds.create. This happens once, when the class is first initialized.
 */
package app.vision.internal;

import app.encoders.ObjectEncoder;

import java.io.IOException;

public final class JhEncoder implements ObjectEncoder {
    public static final JhEncoder INSTANCE = new JhEncoder();

    static {
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(1, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(2, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(3, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(4, EncodingPolicy.DEFAULT)));
        ConfigRegistry.register(MenuIds.create(RealmObjectReference.class, new EncoderConfig(5, EncodingPolicy.DEFAULT)));
    }

    public JhEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // An obj that is not a JhRecord fails here with ClassCastException.
        JhRecord record = (JhRecord) obj;
        throw null;
    }
}
