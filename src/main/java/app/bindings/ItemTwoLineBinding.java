/*
 * Creates and holds a two-line list row. inflate builds item_two_line without attaching it, looks
 * up the OneLineView, the title and the subtitle in that order, and passes them with the root to
 * the constructor. getRoot returns the frame typed as FrameLayout, and line and oneLineView hold
 * the same object.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.OneLineView;
import com.ionos.ecommerce.R;

/**
 * Typed handles to the two-line list row (item_two_line): a frame holding a OneLineView with a title and a
 * subtitle text over it.
 */
public final class ItemTwoLineBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final OneLineView line;

    @NonNull
    public final OneLineView oneLineView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    public ItemTwoLineBinding(
            @NonNull FrameLayout container,
            @NonNull OneLineView line,
            @NonNull TextView title,
            @NonNull TextView subtitle
    ) {
        this.container = container;
        this.line = line;
        this.oneLineView = line;
        this.title = title;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return container;
    }

    /**
     * Inflates the row without attaching it to parent. Throws NullPointerException naming the first view that
     * the layout lacks.
     */
    @NonNull
    public static ItemTwoLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_two_line, parent, false);
        // id is reassigned before each lookup so that, when one fails, it still holds the missing
        // id. For example, a layout without the subtitle leaves id at item_two_line_subtitle for
        // the message.
        int id = R.id.item_two_line_view;
        OneLineView line = root.findViewById(id);
        if (line != null) {
            id = R.id.item_two_line_title;
            TextView title = root.findViewById(id);
            if (title != null) {
                id = R.id.item_two_line_subtitle;
                TextView subtitle = root.findViewById(id);
                if (subtitle != null) {
                    // The cast requires the layout's root to be a FrameLayout.
                    return new ItemTwoLineBinding((FrameLayout) root, line, title, subtitle);
                }
            }
        }
        // Reached only when one of the lookups returned null, because a full match returns early
        // above.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
