/*
 * Implements ChromeTabCallback by opening pages in a custom tab through a shared helper. A
 * settings request opens the LINKUP settings screen, and a URL request opens the given URL
 * unchanged.
 */
package app.settings.store;

import androidx.fragment.app.FragmentActivity;

import com.ecwid.android.utils.ChromeTabEcwidAdminHelper;

import app.di18.ChromeTabCallback;
import sso.links.SettingsLinks;

public final class ChromeTabLauncher implements ChromeTabCallback {
    @Override
    public final void onSettingsRequested(FragmentActivity fragmentActivity) {
        ChromeTabEcwidAdminHelper.INSTANCE.openSettingsPage(fragmentActivity, SettingsLinks.SettingsScreen.LINKUP);
    }

    @Override
    public final void onUrlRequested(FragmentActivity fragmentActivity, String str) {
        ChromeTabEcwidAdminHelper.INSTANCE.openCustomTab(fragmentActivity, str, null);
    }
}
