package di;

import app.di10.RemoteFlags;
import featureflags.FeatureFlags;

/**
 * The app's remote configuration: the remote flags, whose fetch starts when they are first made.
 */
public final class ConfigHolder {

    public static final ConfigHolder INSTANCE = new ConfigHolder();

    private ConfigHolder() {
    }

    public RemoteFlags get() {
        return FeatureFlags.INSTANCE.getFlagKeys();
    }
}
