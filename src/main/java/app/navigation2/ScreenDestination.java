/*
 * Groups screen destinations into two abstract kinds. ActivityDestination has one shared instance,
 * and KeyedDestination's RequestDestination carries an AccountSettings request. ScreenFactory
 * passes ActivityDestination.class to the storefront side-effect handler.
 */
package app.navigation2;

import app.profile3.AccountSettings;

public abstract class ScreenDestination extends DashboardFeature {

    public abstract static class ActivityDestination extends ScreenDestination {
        public static final class ActivityDestinationInstance extends ActivityDestination {
            public static final ActivityDestinationInstance instance = new ActivityDestinationInstance();
        }
    }

    public abstract static class KeyedDestination extends ScreenDestination {

        public static final class RequestDestination extends KeyedDestination {
            public final AccountSettings request;

            public RequestDestination(AccountSettings request) {
                this.request = request;
            }
        }
    }
}
