/*
 * Helpers for view visibility and touch feedback. The plain setters skip setVisibility when the
 * value already holds. The animated pair cancels any running animation, then fades alpha and
 * toggles enabled, so touches stop at the start of a fade-out. The selectable helpers resolve the
 * theme's selectableItemBackground attribute and set it as background or foreground.
 */
package app.views;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

public final class ViewUtils {
    public static final boolean isGone(ViewGroup viewGroup) {
        // 8 is View.GONE.
        return viewGroup.getVisibility() == 8;
    }

    public static final boolean isVisible(View view) {
        // 0 is View.VISIBLE.
        return view.getVisibility() == 0;
    }

    public static final void hide(View view) {
        setVisibility(8, view);
    }

    public static final void applySelectableBackground(ViewGroup viewGroup) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, resourceId names the final drawable rather than another
        // attribute.
        viewGroup.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        viewGroup.setBackground(AppCompatResources.getDrawable(viewGroup.getContext(), typedValue.resourceId));
    }

    public static final void applySelectableForeground(View view) {
        TypedValue typedValue = new TypedValue();
        view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        view.setForeground(AppCompatResources.getDrawable(view.getContext(), typedValue.resourceId));
    }

    public static final void setVisible(View view, boolean z) {
        if (z) {
            setVisibility(0, view);
        } else {
            hide(view);
        }
    }

    public static final void setVisibleOrInvisible(View view, boolean z) {
        if (z) {
            setVisibility(0, view);
        } else {
            // 4 is View.INVISIBLE, which keeps the view's layout space, unlike GONE in setVisible.
            setVisibility(4, view);
        }
    }

    public static final void setVisibility(int i, View view) {
        if (view.getVisibility() != i) {
            view.setVisibility(i);
        }
    }

    /**
     * Fades the view out and then gives it the visibility (View.INVISIBLE or GONE); it takes no
     * touches from the start of the fade.
     */
    public static final void setHiddenViewInvisibilityAnimated(int i, View view) {
        view.animate().cancel();
        view.setEnabled(false);
        // A view that is not visible skips the fade and takes the new visibility at once.
        if (view.getVisibility() != 0) {
            setVisibility(i, view);
        } else {
            view.animate().alpha(0f).withEndAction(() -> setVisibility(i, view)).start();
        }
    }

    /**
     * Fades the view in and lets it take touches when z is true; otherwise fades it out to
     * View.INVISIBLE, as setHiddenViewInvisibilityAnimated does.
     */
    public static final void setHiddenViewInteractionAnimated(View view, boolean z) {
        if (!z) {
            setHiddenViewInvisibilityAnimated(4, view);
            return;
        }
        // Cancelling also drops the end action of a pending fade-out, which would otherwise hide
        // the view after this fade-in.
        view.animate().cancel();
        view.setEnabled(true);
        if (view.getVisibility() != 0) {
            // Starting from alpha 0 lets a hidden view fade in; a view that is already visible
            // fades from its current alpha.
            view.setAlpha(0f);
            setVisibility(0, view);
        }
        view.animate().alpha(1f).start();
    }
}
