/*
 * Base navigation screen that opens a settings page in a web view. createFragment looks up the
 * page's path and title for the screen value, builds the URL, and packs everything into
 * WebViewArgs for WebViewFragment. The subclasses shown only choose the screen value.
 */
package app.screens;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.ecwid.android.ui.common.webview.WebViewArgs;
import com.ecwid.android.ui.common.webview.WebViewFragment;

import app.callbacks4.ClassNamed;
import app.di10.AppResources;
import kotlin.collections.MapsKt;
import navigation.FragmentScreen;
import sso.links.SettingsLinks;

public class WebViewScreen implements FragmentScreen {

    public final SettingsLinks.SettingsScreen screen;

    public WebViewScreen(SettingsLinks.SettingsScreen screen) {
        this.screen = screen;
    }

    @Override
    public String getKey() {
        return ClassNamed.Names.classNameOf(this);
    }


    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Fragment createFragment(FragmentFactory fragmentManager) {
        // The title stays empty unless screenTitles has a resource id for this screen and
        // AppResources resolves that id to a non-null string.
        String title = "";
        String saveRequiredScript = WebViewFragment.SAVE_REQUIRED_SCRIPT;
        // Only EDIT_STARTER_SITE sets this flag and the CSS file below; every other screen gets
        // false and no stylesheet.
        final boolean typesMatch = (screen == SettingsLinks.SettingsScreen.EDIT_STARTER_SITE);
        // MapsKt.getValue throws NoSuchElementException if screen has no entry in
        // SettingsLinks.screenPaths, so every screen used here needs a path.
        String url = SettingsLinks.buildUrl(
                MapsKt.getValue(SettingsLinks.screenPaths, screen),
                null,
                false
        );
        Integer titleResId = SettingsLinks.screenTitles.get(screen);
        if (titleResId != null) {
            String resolvedTitle = AppResources.INSTANCE.getString(titleResId);
            if (resolvedTitle != null) {
                title = resolvedTitle;
            }
        }
        String cssFile = null;
        if (screen == SettingsLinks.SettingsScreen.EDIT_STARTER_SITE) {
            cssFile = "edit_starter_site_styles.css";
        }
        // WebViewArgs takes eleven positional arguments. The sixth is the starter-site flag, and
        // the five booleans after it are the same for every screen.
        return WebViewFragment.WebViewFragmentFactory.newInstance(
                new WebViewArgs(
                        url,
                        title,
                        screen,
                        null,
                        cssFile,
                        typesMatch,
                        true,
                        true,
                        false,
                        false,
                        false
                )
        );
    }
}
