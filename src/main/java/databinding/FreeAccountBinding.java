/*
 * Holds final references to seven views of the free account screen, all handed in through the
 * public constructor, which only stores them. No lookup, inflation or null check happens here, so
 * whoever builds the binding must find the views and pass them in. getRoot returns the
 * LinearLayout stored as rootView, the view a host attaches or uses as its content.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.uikit.widgets.MaterialButtonWithLoader;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the free account screen's views (fragment_free_account).
 */
public final class FreeAccountBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final MaterialButton buttonOpenEcwid;

    @NotNull
    public final MaterialButtonWithLoader buttonUpgrade;

    @NotNull
    public final ConstraintLayout constraintLayoutContent;

    @NotNull
    public final TextView textViewDescription;

    @NotNull
    public final TextView textViewTitle;

    @NotNull
    public final Toolbar toolbar;

    public FreeAccountBinding(
            @NotNull LinearLayout rootView,
            @NotNull MaterialButton buttonOpenEcwid,
            @NotNull MaterialButtonWithLoader buttonUpgrade,
            @NotNull ConstraintLayout constraintLayoutContent,
            @NotNull TextView textViewDescription,
            @NotNull TextView textViewTitle,
            @NotNull Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.buttonOpenEcwid = buttonOpenEcwid;
        this.buttonUpgrade = buttonUpgrade;
        this.constraintLayoutContent = constraintLayoutContent;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same instance stored at construction, typed only as View; callers that need
     * LinearLayout methods can use the public rootView field instead.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
