/*
 * Applies status and navigation bar colors and icon appearance to an Android Window. The
 * constructor builds an i_2 from the view and window only when a window exists. Every method then
 * skips the steps that need a missing window or i_2. When dark icons are requested and the i_2
 * check fails, the caller's transform rewrites the color before s0_2.h maps the long to the int
 * the window takes.
 */
package app.systembars;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.i_2;

import kotlin.jvm.functions.Function1;

import t2.q0_2;
import t2.s0_2;

public final class WindowSystemBarsController implements SystemBarsController {
    public final View view;
    public final Window window;
    public final i_2 insetsController;

    public WindowSystemBarsController(View view, Window window) {
        this.view = view;
        this.window = window;
        this.insetsController = window != null ? new i_2(view, window) : null;
    }

    @Override
    public final void setStatusBarColor(long color, boolean darkIcons, Function1<? super q0_2, q0_2> transformColorForLightContent) {
        // Icon appearance is applied before the color, even when the window is null.
        setLightStatusBars(darkIcons);
        Window window_ = window;
        if (window_ != null) {
            if (darkIcons) {
                i_2 insetsController_ = insetsController;
                // When this check is false or there is no i_2, the transform receives a q0_2
                // wrapping the color, and its a field becomes the new color.
                boolean isColorForAnimation = insetsController_ != null && insetsController_.a.c();

                if (!isColorForAnimation) {
                    color = transformColorForLightContent.invoke(new q0_2(color)).a;
                }
            }

            window_.setStatusBarColor(s0_2.h(color));
        }
    }

    @Override
    public final void setNavigationBarColor(long color, boolean darkIcons, boolean navigationBarContrastEnforced, Function1<? super q0_2, q0_2> transformColorForLightContent) {
        i_2 insetsController_ = insetsController;
        if (insetsController_ != null) {
            // Navigation icon appearance goes through a.d, while the status bar uses a.e.
            insetsController_.a.d(darkIcons);
        }

        // setNavigationBarContrastEnforced exists only from API 29, hence the version check.
        if (Build.VERSION.SDK_INT >= 29 && window != null) {
            window.setNavigationBarContrastEnforced(navigationBarContrastEnforced);
        }

        Window window_ = window;
        if (window_ != null) {
            if (darkIcons) {
                i_2 insetsController2 = insetsController;
                // Same rule as the status bar, but uses a.b(): if it is false or i_2 is absent,
                // the transformed color is used.
                boolean isNavigationBarContrastEnforced = insetsController2 != null && insetsController2.a.b();

                if (!isNavigationBarContrastEnforced) {
                    color = transformColorForLightContent.invoke(new q0_2(color)).a;
                }
            }

            window_.setNavigationBarColor(s0_2.h(color));
        }
    }

    @Override
    public final void setLightStatusBars(boolean darkIcons) {
        i_2 insetsController_ = this.insetsController;
        if (insetsController_ != null) {
            insetsController_.a.e(darkIcons);
        }
    }
}
