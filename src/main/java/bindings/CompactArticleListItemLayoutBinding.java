/*
 * Holds a row's root layout, an image, two spacers and a title text, all set once, and getRoot
 * returns the row's root.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to a compact article row's views (view_compact_article_list_item).
 */
public final class CompactArticleListItemLayoutBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final ImageView viewCompactArticleImage;

    /**
     * Both spacers are of type Space, so only the constructor's order, left before right, keeps
     * them apart.
     */
    @NotNull
    public final Space viewCompactArticleLeftMargin;

    @NotNull
    public final Space viewCompactArticleRightMargin;

    @NotNull
    public final TextView viewCompactArticleTextTitle;

    /**
     * The fields are final, so any holder that keeps this binding keeps the same views for its
     * whole life.
     */
    public CompactArticleListItemLayoutBinding(
            @NotNull LinearLayout rootView,
            @NotNull ImageView viewCompactArticleImage,
            @NotNull Space viewCompactArticleLeftMargin,
            @NotNull Space viewCompactArticleRightMargin,
            @NotNull TextView viewCompactArticleTextTitle
    ) {
        this.rootView = rootView;
        this.viewCompactArticleImage = viewCompactArticleImage;
        this.viewCompactArticleLeftMargin = viewCompactArticleLeftMargin;
        this.viewCompactArticleRightMargin = viewCompactArticleRightMargin;
        this.viewCompactArticleTextTitle = viewCompactArticleTextTitle;
    }

    @NotNull
    @Override
    public View getRoot() {
        // Returns the row's LinearLayout root rather than any of its children.
        return rootView;
    }
}
