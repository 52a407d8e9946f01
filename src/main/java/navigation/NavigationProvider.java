/*
 * Declares where the activity router and the storefront router come from, and supplies a default
 * implementation reachable through RouterHolder.
 */
package navigation;

public interface NavigationProvider {

    RouterHolder HOLDER = RouterHolder.INSTANCE;

    ActivityRouter getActivityRouter();
    StorefrontRouter getReportsConfig();

    final class RouterHolder {

        public static final RouterHolder INSTANCE = new RouterHolder();

        /**
         * Public, static and not final, so it can be replaced at runtime; it starts as
         * NavigationProviderImpl.INSTANCE.
         */
        public static NavigationProvider DEFAULT_PROVIDER = NavigationProviderImpl.INSTANCE;
    }

    final class NavigationProviderImpl implements NavigationProvider {

        public static final NavigationProviderImpl INSTANCE = new NavigationProviderImpl();

        @Override
        public final ActivityRouter getActivityRouter() {
            return ActivityRouter.NoOpActivityRouter.INSTANCE;
        }

        @Override
        public final StorefrontRouter getReportsConfig() { return StorefrontRouter.Instance.INSTANCE; }
    }

}
