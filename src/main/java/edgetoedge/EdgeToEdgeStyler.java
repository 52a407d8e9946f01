package edgetoedge;

import android.os.Build;
import android.view.View;
import android.view.Window;

import ui.view.g1_2;

/**
 * Uses the style's dark or light color for each bar, chosen by its own flag.
 */
public final class EdgeToEdgeStyler implements StyleStrategy {
    @Override
    public void applyStyle(StatusBarStyle statusBar, StatusBarStyle navigationBar, Window window, View rootView, boolean isDarkStatusBar, boolean isDarkNavigationBar) {
        // 1. Разворачиваем экран под бары
        g1_2.a(window, false);

        // 2. Устанавливаем цвета
        int statusColor = isDarkStatusBar ? statusBar.darkColor : statusBar.lightColor;
        window.setStatusBarColor(statusColor);

        int navigationColor = isDarkNavigationBar ? navigationBar.darkColor : navigationBar.lightColor;
        window.setNavigationBarColor(navigationColor);

        // 3. Управляем иконками (светлые или темные)
        androidx.core.view.b_2 keyboardController = new androidx.core.view.b_2(rootView);
        androidx.core.view.i_2.e_2 insetsController;
        // Window.getInsetsController() exists only from API 30. Older releases use the
        // window-based controller.
        if (Build.VERSION.SDK_INT >= 30) {
            androidx.core.view.i_2.d_2 insetsControllerApi30 = new androidx.core.view.i_2.d_2(window.getInsetsController(), keyboardController);
            insetsController = insetsControllerApi30;
            // The API 30 controller also gets the window, through field c.
            insetsControllerApi30.c = window;
        } else {
            insetsController = new androidx.core.view.i_2.c_2(window, keyboardController);
        }
        // Both flags are passed inverted: a dark bar gets false.
        insetsController.e(!isDarkStatusBar);
        insetsController.d(!isDarkNavigationBar);
    }
}
