package edgetoedge;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Makes both bars fully transparent. The style colors are ignored, and only the dark flags affect
 * icons.
 */
public final class TransparentStyler implements StyleStrategy {
    @Override
    public void applyStyle(StatusBarStyle statusBar, StatusBarStyle navigationBar, Window window, View rootView, boolean isDarkStatusBar, boolean isDarkNavigationBar) {
        // 1. Разворачиваем экран под бары
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // Color 0 has zero alpha, so content shows through both bars.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);

        // Runs after the colors are cleared, so no contrast scrim covers the transparent status
        // bar.
        StatusBarContrastHelper.disableContrast(window);
        // 3. Управляем иконками
        window.setNavigationBarContrastEnforced(false);
        // The controller picks the window's own insets controller from API 30 and the window-based one before.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, rootView);
        // The flags are passed inverted, as in EdgeToEdgeStyler.
        insetsController.setAppearanceLightStatusBars(!isDarkStatusBar);
        insetsController.setAppearanceLightNavigationBars(!isDarkNavigationBar);
    }
}
