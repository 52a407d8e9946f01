package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to a dashboard section header (its title and its "more" button), bound to a header already in the
 * layout.
 */
public final class SectionHeaderBinding implements ViewBinding {

    @NotNull
    public final ConstraintLayout rootView;

    @NotNull
    public final TextView title;

    @NotNull
    public final View button;

    private SectionHeaderBinding(@NotNull ConstraintLayout rootView, @NotNull TextView title, @NotNull View button) {
        this.rootView = rootView;
        this.title = title;
        this.button = button;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Throws, naming the view, when the header lacks its title or its button. */
    @NotNull
    public static SectionHeaderBinding bind(@NotNull View rootView) {
        int id = R.id.view_blog_articles_header_text_view_title;
        TextView title = rootView.findViewById(id);
        if (title != null) {
            id = R.id.view_blog_articles_header_button_view;
            View button = rootView.findViewById(id);
            if (button != null) {
                return new SectionHeaderBinding((ConstraintLayout) rootView, title, button);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
