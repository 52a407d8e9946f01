/*
 * Holds direct references to the storefront screen's root layout, progress bar, toolbar and web
 * view, so code using the screen reaches them by name. The constructor only stores the four views
 * it is given, and getRoot returns the root LinearLayout to whoever attaches the binding.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.component.toolbar.CustomTitledToolbar;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the storefront screen's views (layout a_storefront).
 */
public final class ActivityStorefrontBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final ProgressBar progressBar;

    @NotNull
    public final CustomTitledToolbar toolbar;

    @NotNull
    public final WebView webView;

    /**
     * Does no lookups or checks of its own: the caller passes views that it has already found in
     * the layout.
     */
    public ActivityStorefrontBinding(
            @NotNull LinearLayout rootView,
            @NotNull ProgressBar progressBar,
            @NotNull CustomTitledToolbar toolbar,
            @NotNull WebView webView
    ) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
