package routes;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.dashboard5.EditStarterSiteAction;

import com.ecwid.android.utils.ChromeTabEcwidAdminHelper;

import navigation.ActivityRouter;
import navigation.NavigationProvider;
import navigation.StorefrontRouter;

/**
 * The app's navigation provider, installed by the application in place of the default: its activity router opens
 * a page's address in a custom tab and its one-activity call opens the website editor; the storefront router is the
 * default one.
 */
public final class RouterProvider implements NavigationProvider {

    public static final RouterProvider instance = new RouterProvider();

    private final ActivityRouter activityRouter = new ActivityRouter() {
        @Override
        public void openScreen(Activity activity, String screenName) {
            ChromeTabEcwidAdminHelper.INSTANCE.openUrl(activity, screenName);
        }

        @Override
        public void closeScreen(Activity activity) {
            EditStarterSiteAction.INSTANCE.invoke((FragmentActivity) activity);
        }

        @Override
        public void openScreenAnimated(Activity activity, String screenName, boolean isActivityResult) {
            openScreen(activity, screenName);
        }
    };

    private RouterProvider() {
    }

    @Override
    public ActivityRouter getActivityRouter() {
        return activityRouter;
    }

    @Override
    public StorefrontRouter getReportsConfig() {
        return NavigationProviderImpl.INSTANCE.getReportsConfig();
    }
}
