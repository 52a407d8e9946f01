package edgetoedge;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Uses the style's dark or light color for each bar, chosen by its own flag.
 */
public final class EdgeToEdgeStyler implements StyleStrategy {
    @Override
    public void applyStyle(StatusBarStyle statusBar, StatusBarStyle navigationBar, Window window, View rootView, boolean isDarkStatusBar, boolean isDarkNavigationBar) {
        // 1. Разворачиваем экран под бары
        WindowCompat.setDecorFitsSystemWindows(window, false);

        // 2. Устанавливаем цвета
        int statusColor = isDarkStatusBar ? statusBar.darkColor : statusBar.lightColor;
        window.setStatusBarColor(statusColor);

        int navigationColor = isDarkNavigationBar ? navigationBar.darkColor : navigationBar.lightColor;
        window.setNavigationBarColor(navigationColor);

        // 3. Управляем иконками (светлые или темные)
        // The controller picks the window's own insets controller from API 30 and the window-based one before.
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(window, rootView);
        // Both flags are passed inverted: a dark bar gets false.
        insetsController.setAppearanceLightStatusBars(!isDarkStatusBar);
        insetsController.setAppearanceLightNavigationBars(!isDarkNavigationBar);
    }
}
