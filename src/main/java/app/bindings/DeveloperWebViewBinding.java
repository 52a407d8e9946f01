/*
 * Groups the web view settings screen's views into one object. It holds the root LinearLayout that
 * getRoot returns, the toolbar, and a nested DeveloperWebViewContentBinding through which callers
 * reach the settings fields.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.component.toolbar.CustomTitledToolbar;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the web view settings screen's layout: its toolbar and the settings' fields ([content]).
 */
public final class DeveloperWebViewBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final CustomTitledToolbar toolbar;

    /**
     * This is a whole binding, not a view. Its own getRoot gives the content's layout, which is
     * separate from rootView here.
     */
    @NotNull
    public final DeveloperWebViewContentBinding content;

    public DeveloperWebViewBinding(
            @NotNull LinearLayout rootView,
            @NotNull CustomTitledToolbar toolbar,
            @NotNull DeveloperWebViewContentBinding content
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.content = content;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
