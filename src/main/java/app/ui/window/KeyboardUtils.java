/*
 * Hides the soft keyboard for an activity or a fragment. Each method finds a window token from a
 * focused view and passes it to the `InputMethodManager`, then calls `z0_2.a` with the activity.
 * The activity form needs a focused view to do anything. The fragment form falls back to the
 * fragment's root view but calls `z0_2.a` only when a focused view existed.
 */
package app.ui.window;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.z0_2;

import org.jetbrains.annotations.NotNull;

public final class KeyboardUtils {
    /**
     * With no focused view the method returns early, so neither the keyboard call nor `z0_2.a`
     * happens.
     */
    public static final void hideKeyboard(@NotNull FragmentActivity activity) {
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            return;
        }
        View focusedView = currentFocus;
        Object systemService = activity.getSystemService("input_method");
        InputMethodManager inputMethodManager = null;
        // A missing service, or one of another type, becomes null so the hide call is skipped.
        if (!(systemService instanceof InputMethodManager)) {
            systemService = null;
        }
        InputMethodManager manager = (InputMethodManager) systemService;
        if (manager != null) {
            inputMethodManager = manager;
        }
        if (inputMethodManager != null) {
            // Flags 0 hide the keyboard without conditions.
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
        // This runs whether or not an input method manager was found.
        z0_2.a(activity);
    }

    /**
     * The method needs an attached view, because without a window token it returns before doing
     * anything.
     */
    public static final void hideKeyboard(@NotNull Fragment fragment) {
        View view = fragment.getView();
        // `focusedView` stays null when the fragment has no view or nothing inside it is focused.
        View focusedView = view == null ? null : view.findFocus();
        View tokenView = focusedView;

        // The root view is only a token source; it does not count as focus for the later `z0_2.a`
        // check.
        if (tokenView == null) {
            tokenView = fragment.getView();
        }
        if (tokenView == null) {
            return;
        }
        // A view that is not attached to a window has no token, so nothing can be hidden.
        IBinder token = tokenView.getWindowToken();
        if (token == null) {
            return;
        }
        // A detached fragment has no context, so it skips hiding the keyboard but may still reach
        // the focus step.
        Context context = fragment.getContext();
        if (context != null) {
            Object systemService = context.getSystemService("input_method");
            InputMethodManager inputMethodManager = null;
            if (!(systemService instanceof InputMethodManager)) {
                systemService = null;
            }
            InputMethodManager manager = (InputMethodManager) systemService;
            if (manager != null) {
                inputMethodManager = manager;
            }
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(token, 0);
            }
        }
        FragmentActivity activity = fragment.getActivity();
        // focus is only cleared when a view inside the fragment had it
        if (activity != null && focusedView != null) {
            z0_2.a(activity);
        }
    }
}
