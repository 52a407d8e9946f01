/*
 * Declares opening and closing of screens against a given Activity, with each screen named by a
 * string, and includes a singleton no-op implementation.
 */
package navigation;

import android.app.Activity;

public interface ActivityRouter {

    void openScreen(Activity activity, String screenName);

    void closeScreen(Activity activity);

    void openScreenAnimated(Activity activity, String screenName, boolean isActivityResult);

    /**
     * Every method has an empty body, so calls through it do nothing; NavigationProviderImpl
     * returns this instance.
     */
    final class NoOpActivityRouter implements ActivityRouter {

        public static final NoOpActivityRouter INSTANCE = new NoOpActivityRouter();

        @Override
        public final void openScreen(final Activity activity, final String screenName) { }

        @Override
        public final void closeScreen(final Activity activity) { }

        @Override
        public final void openScreenAnimated(final Activity activity, final String screenName, final boolean isActivityResult) { }
    }

}
