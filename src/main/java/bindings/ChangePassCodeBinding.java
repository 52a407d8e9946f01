/*
 * Holds the root layout, a container, three passcode stage views and a toolbar, all assigned once
 * in the constructor. getRoot is the only way for outside code to reach the private root.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.component.toolbar.CustomTitledToolbar;
import com.ecwid.android.passcode.view.ChangePassCodeView;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the change passcode layout's views (f_change_passcode).
 */
public final class ChangePassCodeBinding implements ViewBinding {

    /**
     * Private, so outside code reaches it only through getRoot.
     */
    @NotNull
    private final LinearLayout rootView;

    @NotNull
    public final LinearLayout containerView;

    /**
     * The three stage views share one type, and the constructor takes them as enter-new,
     * enter-old, then re-enter-new, so callers must follow that parameter order exactly.
     */
    @NotNull
    public final ChangePassCodeView stageEnterNew;

    @NotNull
    public final ChangePassCodeView stageEnterOld;

    @NotNull
    public final ChangePassCodeView stageReEnterNew;

    @NotNull
    public final CustomTitledToolbar toolbar;

    public ChangePassCodeBinding(
            @NotNull LinearLayout rootView,
            @NotNull LinearLayout containerView,
            @NotNull ChangePassCodeView stageEnterNew,
            @NotNull ChangePassCodeView stageEnterOld,
            @NotNull ChangePassCodeView stageReEnterNew,
            @NotNull CustomTitledToolbar toolbar
    ) {
        this.rootView = rootView;
        this.containerView = containerView;
        this.stageEnterNew = stageEnterNew;
        this.stageEnterOld = stageEnterOld;
        this.stageReEnterNew = stageReEnterNew;
        this.toolbar = toolbar;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns the private root layout.
        return rootView;
    }
}
