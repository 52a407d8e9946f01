/*
 * Holds the web view settings fields as final references set once by the constructor. These are a
 * TextView used as the open button, two EditTexts for the page and CSS URLs, and a Switch, under
 * the LinearLayout root that getRoot returns. Nothing is looked up here; the caller passes views
 * it has already found.
 */
package app.bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.component.Switch;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the web view settings' fields: the open button, the page and CSS URLs and the toolbar switch.
 */
public final class DeveloperWebViewContentBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    /**
     * This is a plain TextView rather than a Button, so any click handling is set on it by the
     * caller.
     */
    @NotNull
    public final TextView openButton;

    @NotNull
    public final EditText cssUrlEditText;

    @NotNull
    public final EditText pageUrlEditText;

    @NotNull
    public final Switch toolbarSwitch;

    public DeveloperWebViewContentBinding(
            @NotNull LinearLayout rootView,
            @NotNull TextView openButton,
            @NotNull EditText cssUrlEditText,
            @NotNull EditText pageUrlEditText,
            @NotNull Switch toolbarSwitch
    ) {
        this.rootView = rootView;
        this.openButton = openButton;
        this.cssUrlEditText = cssUrlEditText;
        this.pageUrlEditText = pageUrlEditText;
        this.toolbarSwitch = toolbarSwitch;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
