/*
 * Keeps the image and the title, category name and description text views of one wide article row,
 * inside a frame that getRoot returns. The caller passes views it has already found. The class
 * neither inflates a layout nor looks a view up, and it changes no view.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to a wide article row's views (view_wide_article_list_item).
 */
public final class WideArticleListItemLayoutBinding implements ViewBinding {

    @NotNull
    public final FrameLayout rootView;

    @NotNull
    public final ImageView viewWideArticleImage;

    @NotNull
    public final TextView viewWideArticleTextCategoryName;

    @NotNull
    public final TextView viewWideArticleTextDescription;

    @NotNull
    public final TextView viewWideArticleTextTitle;

    /**
     * The three text views are taken in the order category name, description, then title. Because
     * all three are TextView, another order compiles but binds the wrong texts.
     */
    public WideArticleListItemLayoutBinding(
            @NotNull FrameLayout rootView,
            @NotNull ImageView viewWideArticleImage,
            @NotNull TextView viewWideArticleTextCategoryName,
            @NotNull TextView viewWideArticleTextDescription,
            @NotNull TextView viewWideArticleTextTitle
    ) {
        this.rootView = rootView;
        this.viewWideArticleImage = viewWideArticleImage;
        this.viewWideArticleTextCategoryName = viewWideArticleTextCategoryName;
        this.viewWideArticleTextDescription = viewWideArticleTextDescription;
        this.viewWideArticleTextTitle = viewWideArticleTextTitle;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
