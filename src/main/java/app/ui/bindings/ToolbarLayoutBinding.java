/*
 * Binds a toolbar tree that contains a flash control (layout, icon and title) and a title text.
 * bind looks up each child by id in a fixed order and treats the root itself as the Toolbar. If a
 * lookup fails, it throws with the resource name of the first missing id.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import app.scanner.res.ScannerIds;

public final class ToolbarLayoutBinding implements ViewBinding {
    public final Toolbar toolbar;

    public final LinearLayout layout;

    public final ImageView flashIcon;

    public final TextView flashTitle;

    /**
     * When built through bind, this is the same object as toolbar, because the root is passed for
     * both.
     */
    public final Toolbar toolbarTitleView;

    public final TextView toolbarTitle;

    public ToolbarLayoutBinding(
            Toolbar toolbar,
            LinearLayout flash,
            ImageView flashIcon,
            TextView flashTitle,
            Toolbar toolbarTitleView,
            TextView toolbarTitle) {
        this.toolbar = toolbar;
        this.layout = flash;
        this.flashIcon = flashIcon;
        this.flashTitle = flashTitle;
        this.toolbarTitleView = toolbarTitleView;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Precondition: rootView must be a Toolbar and must contain the flash, flash_icon, flash_title
     * and toolbar_title ids.
     */
    public static ToolbarLayoutBinding bind(View rootView) {
        // id always holds the last id looked up, so the error names the view that was missing. For
        // example, if flash_icon is absent, id still holds flash_icon when control falls through
        // to the throw.
        int id = ScannerIds.flash;

        LinearLayout flash = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

        if (flash != null) {
            id = ScannerIds.flash_icon;

            ImageView flashIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (flashIcon != null) {
                id = ScannerIds.flash_title;

                TextView flashTitle = (TextView) ViewBindings.findChildViewById(rootView, id);

                if (flashTitle != null) {
                    // The cast runs only after three lookups succeed, so a root that is not a
                    // Toolbar fails here with ClassCastException rather than the missing-view
                    // message.
                    Toolbar view = (Toolbar) rootView;

                    id = ScannerIds.toolbar_title;

                    TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);

                    if (toolbarTitle != null) {
                        return new ToolbarLayoutBinding(
                                view, flash, flashIcon, flashTitle, view, toolbarTitle);
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return toolbar;
    }
}
