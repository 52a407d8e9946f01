/*
 * Holds final references to the category details form's views, each set once in the constructor.
 * The class looks up nothing itself: the caller finds all ten views and passes them in, and
 * getRoot exposes the outer LinearLayout as the ViewBinding root.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ecwid.android.categories.details.view.CategoryGalleryItem;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineEditView;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.google.android.material.button.MaterialButton;

import org.jetbrains.annotations.NotNull;

/**
 * Typed handles to the fragment_category_details layout's views.
 */
public final class CategoryDetailsBinding implements ViewBinding {

    /**
     * The layout's outermost view; getRoot returns it, so this is the view a fragment attaches.
     */
    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final MaterialButton addDescriptionButton;

    @NotNull
    public final MaterialButton deleteCategoryButton;

    @NotNull
    public final CardWidget cardWidget;

    /**
     * Has a different type from categoryNameView, which is a plain OneLineView; they are two
     * separate fields, and this class does not link them.
     */
    @NotNull
    public final OneLineEditView categoryNameEditView;

    @NotNull
    public final CategoryGalleryItem galleryItem;

    @NotNull
    public final SectionWithLinearContentView nameAndStatusSection;

    @NotNull
    public final OneLineView categoryDescriptionView;

    @NotNull
    public final OneLineView categoryNameView;

    @NotNull
    public final OneLineView categoryStatusView;

    /**
     * The NotNull marks are only annotations and run no check here. A null argument is stored as
     * given and fails only when a caller uses that field.
     */
    public CategoryDetailsBinding(
            @NotNull LinearLayout rootView,
            @NotNull MaterialButton addDescriptionButton,
            @NotNull MaterialButton deleteCategoryButton,
            @NotNull CardWidget cardWidget,
            @NotNull OneLineEditView categoryNameEditView,
            @NotNull CategoryGalleryItem galleryItem,
            @NotNull SectionWithLinearContentView nameAndStatusSection,
            @NotNull OneLineView categoryDescriptionView,
            @NotNull OneLineView categoryNameView,
            @NotNull OneLineView categoryStatusView
    ) {
        this.rootView = rootView;
        this.addDescriptionButton = addDescriptionButton;
        this.deleteCategoryButton = deleteCategoryButton;
        this.cardWidget = cardWidget;
        this.categoryNameEditView = categoryNameEditView;
        this.galleryItem = galleryItem;
        this.nameAndStatusSection = nameAndStatusSection;
        this.categoryDescriptionView = categoryDescriptionView;
        this.categoryNameView = categoryNameView;
        this.categoryStatusView = categoryStatusView;
    }

    /**
     * Returns the LinearLayout field typed as View, as the ViewBinding interface declares.
     */
    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
