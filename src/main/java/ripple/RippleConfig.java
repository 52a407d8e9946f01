package ripple;

/**
 * The ripple styles shared by the app's compound buttons. One instance; a view with a style id
 * looks its style up here.
 */
public final class RippleConfig {

    private static final RippleConfig INSTANCE = new RippleConfig();

    private RippleConfig() {
    }

    public static RippleConfig get() {
        return INSTANCE;
    }
}
