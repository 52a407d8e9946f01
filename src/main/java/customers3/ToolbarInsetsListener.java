/*
 * Shifts the customer details progress bar upward whenever window insets are applied, using the
 * top system window inset and the theme's action bar height.
 */
package customers3;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.ecwid.android.features.customers.details.impl.details.CustomerDetailsFragment;

/**
 * Moves the progress bar up by half of the top inset plus the action bar height.
 */
public final class ToolbarInsetsListener implements OnApplyWindowInsetsListener {
    public final CustomerDetailsFragment fragment;

    public final ProgressBar progressBar;

    public ToolbarInsetsListener(CustomerDetailsFragment fragment, ProgressBar progressBar) {
        this.fragment = fragment;
        this.progressBar = progressBar;
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public final WindowInsetsCompat onApplyWindowInsets(@org.jetbrains.annotations.NotNull()
    View view, @org.jetbrains.annotations.NotNull()
    WindowInsetsCompat insets) {
        float topInset = insets.getSystemWindowInsetTop();
        TypedArray array = fragment.requireActivity().getTheme()
                .obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        // The size is read from the activity theme on each call; if the attribute is missing it
        // falls back to 0.
        int actionBarSize = (int) array.getDimension(0, 0.0F);
        // Recycling returns the TypedArray to the framework for reuse and must come after the last
        // read.
        array.recycle();
        // Example: a top inset of 48 px and an action bar of 56 px give a shift of -52 px.
        progressBar.setTranslationY(-((topInset + actionBarSize) / 2));
        // Insets are passed on unchanged.
        return insets;
    }
}
