package edgetoedge;

import android.os.Build;
import android.view.View;
import android.view.Window;

import ui.view.g1_2;

/**
 * Makes both bars fully transparent. The style colors are ignored, and only the dark flags affect
 * icons.
 */
public final class TransparentStyler implements StyleStrategy {
    @Override
    public void applyStyle(StatusBarStyle statusBar, StatusBarStyle navigationBar, Window window, View rootView, boolean isDarkStatusBar, boolean isDarkNavigationBar) {
        // 1. Разворачиваем экран под бары
        g1_2.a(window, false);

        // Color 0 has zero alpha, so content shows through both bars.
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);

        // Runs after the colors are cleared, so no contrast scrim covers the transparent status
        // bar.
        StatusBarContrastHelper.disableContrast(window);
        // 3. Управляем иконками
        n5.h_2.b(window);
        androidx.core.view.b_2 keyboardController = new androidx.core.view.b_2(rootView);
        androidx.core.view.i_2.e_2 insetsController;
        if (Build.VERSION.SDK_INT >= 30) {
            androidx.core.view.i_2.d_2 insetsControllerApi30 = new androidx.core.view.i_2.d_2(window.getInsetsController(), keyboardController);
            insetsController = insetsControllerApi30;
            insetsControllerApi30.c = window;
        } else {
            insetsController = new androidx.core.view.i_2.c_2(window, keyboardController);
        }
        // The flags are passed inverted, as in EdgeToEdgeStyler.
        insetsController.e(!isDarkStatusBar);
        insetsController.d(!isDarkNavigationBar);
    }
}
