/*
 * Validates a single-segment control panel deep link and opens the main activity on the control
 * panel screen, with that segment as the place to show. The path must have exactly one segment
 * made only of digits, lowercase letters and hyphens. Anything else goes to the fallback action
 * instead of the launcher.
 */
package app.deeplink;

import android.net.Uri;
import android.os.Bundle;

import com.ecwid.android.deeplinks.activities.DeepLinkHandlingActivity;
import com.ecwid.android.mainscreen.EcwidActivity;

import app.dashboard5.AuthViewModel;
import app.dashboard5.DashboardScreen;
import app.deeplink.auth.FallbackAction;
import app.deeplink2.DeepLinkDestination;
import app.deeplink2.DeepLinkHandler;
import app.deeplink2.DeepLinkTarget;
import app.navigation.ControlPanelLauncher;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ControlPanelDeepLink extends DeepLinkHandler {
    public final DeepLinkHandlingActivity activity;
    public final AuthViewModel bundles;
    public final ControlPanelLauncher launcher;
    public final FallbackAction onFallback;
    public final List<DeepLinkTarget> supportedTypes;

    public ControlPanelDeepLink(DeepLinkHandlingActivity activity, AuthViewModel bundles, ControlPanelLauncher launcher, FallbackAction onFallback) {
        this.activity = activity;
        this.bundles = bundles;
        this.launcher = launcher;
        this.onFallback = onFallback;
        this.supportedTypes = CollectionsKt.listOf(DeepLinkDestination.SSO_CONTROL_PANEL);
    }

    @Override
    public final List<DeepLinkTarget> getSupportedTypes() {
        return this.supportedTypes;
    }

    @Override
    public final void handle(DeepLinkTarget target, Uri uri) {
        super.handle(target, uri);
        String lastPathSegment = uri.getLastPathSegment();
        // The segment is valid only if it consists of digits, lowercase letters and '-'
        boolean hasOnlyValidChars = false;
        if (lastPathSegment != null) {
            // Collects every rejected character; an empty result means the segment passes, so an
            // empty segment also passes.
            StringBuilder invalidChars = new StringBuilder();
            for (int i = 0; i < lastPathSegment.length(); i++) {
                char ch = lastPathSegment.charAt(i);
                // For example "orders-2" passes, while "Orders" fails on the uppercase O and "a_b"
                // fails on the underscore; non-ASCII lowercase letters such as "é" also pass this
                // test.
                if (!(Character.isDigit(ch) || (Character.isLetter(ch) && Character.isLowerCase(ch)) || ch == '-')) {
                    invalidChars.append(ch);
                }
            }
            if (invalidChars.toString().length() == 0) {
                hasOnlyValidChars = true;
            }
        }
        // A path like /a/b has two segments and is rejected even when its last segment is valid.
        boolean isForControlPanel = uri.getPathSegments().size() == 1 && hasOnlyValidChars;
        if (lastPathSegment == null || !isForControlPanel) {
            this.onFallback.invoke();
            return;
        }
        // The segment is read again here; the null check above already ruled out null, so the
        // empty-string default is only a guard.
        String string = uri.getLastPathSegment();
        if (string == null) {
            string = "";
        }
        Bundle bundle = AuthViewModel.createBundle(DashboardScreen.CONTROL_PANEL);
        bundle.putString("deep_link_control_panel_place", string);
        this.launcher.invoke(EcwidActivity.Companion.createIntent(this.activity).putExtras(bundle));
    }
}
