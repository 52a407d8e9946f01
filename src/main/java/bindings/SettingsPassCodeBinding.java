/*
 * Keeps the views of the passcode settings card: a passcode switch and its row, a fingerprint
 * switch and its row, and a button to change the passcode. The constructor stores the views it is
 * given, and getRoot returns the root card.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the passcode settings layout's views (f_passcode_submenu).
 */
public final class SettingsPassCodeBinding implements ViewBinding {

    /**
     * This field is private, unlike the others, so the root card is reached only through getRoot.
     * cardWidget is a separate public field of the same type.
     */
    @NotNull
    private final CardWidget rootView;

    @NotNull
    public final MaterialButton changePassCodeButton;

    @NotNull
    public final LinearLayout fingerprintLayout;

    @NotNull
    public final SilentSwitchCompat fingerprintSwitch;

    @NotNull
    public final CardWidget cardWidget;

    @NotNull
    public final LinearLayout passCodeLayout;

    @NotNull
    public final SilentSwitchCompat passCodeSwitch;

    public SettingsPassCodeBinding(
            @NotNull CardWidget rootView,
            @NotNull MaterialButton changePassCodeButton,
            @NotNull LinearLayout fingerprintLayout,
            @NotNull SilentSwitchCompat fingerprintSwitch,
            @NotNull CardWidget cardWidget,
            @NotNull LinearLayout passCodeLayout,
            @NotNull SilentSwitchCompat passCodeSwitch
    ) {
        // Both CardWidget arguments are stored apart, so rootView and cardWidget hold whatever the
        // caller passes, one view or two.
        this.rootView = rootView;
        this.changePassCodeButton = changePassCodeButton;
        this.fingerprintLayout = fingerprintLayout;
        this.fingerprintSwitch = fingerprintSwitch;
        this.cardWidget = cardWidget;
        this.passCodeLayout = passCodeLayout;
        this.passCodeSwitch = passCodeSwitch;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
