/*
 * Holds direct references to the four views of the shop app landing layout, so code can use them
 * without lookups. The constructor stores the views, and getRoot hands back the root layout, as
 * ViewBinding requires.
 */
package shopappbinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the shop app landing screen's views (shop_app_promo_landing).
 */
public final class ShopAppLandingBinding implements ViewBinding {

    @NotNull
    public final ConstraintLayout rootLayout;

    @NotNull
    public final MaterialButton actionButton;

    @NotNull
    public final Toolbar toolbar;

    @NotNull
    public final WebView webView;

    /**
     * This only stores what it is given and inflates nothing, so callers must pass views already
     * taken from the inflated layout.
     */
    public ShopAppLandingBinding(
            @NotNull ConstraintLayout rootLayout,
            @NotNull MaterialButton actionButton,
            @NotNull Toolbar toolbar,
            @NotNull WebView webView
    ) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
