/*
 * Binds the category creation screen. inflate builds the fragment_category_creation layout and
 * hands its root to bind. bind looks up seven views by id, throws if any of them is absent, and
 * passes them with the root to the constructor. The fields then give the screen the
 * add-description button, the card widget, the name edit view, the name-and-status section, and
 * three OneLineView rows for description, name and status.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineEditView;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.google.android.material.button.MaterialButton;
import com.ionos.ecommerce.R;

/**
 * Typed handles to the fragment_category_creation layout's views.
 */
public final class CategoryCreationBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton fragmentCategoryCreationButtonWidgetAddDescription;

    @NonNull
    public final CardWidget fragmentCategoryCreationCardWidget;

    @NonNull
    public final OneLineEditView fragmentCategoryCreationEditCategoryName;

    @NonNull
    public final SectionWithLinearContentView fragmentCategoryCreationSectionNameAndStatus;

    @NonNull
    public final OneLineView fragmentCategoryCreationViewCategoryDescription;

    @NonNull
    public final OneLineView fragmentCategoryCreationViewCategoryName;

    @NonNull
    public final OneLineView fragmentCategoryCreationViewCategoryStatus;

    public CategoryCreationBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton fragmentCategoryCreationButtonWidgetAddDescription,
            @NonNull CardWidget fragmentCategoryCreationCardWidget,
            @NonNull OneLineEditView fragmentCategoryCreationEditCategoryName,
            @NonNull SectionWithLinearContentView fragmentCategoryCreationSectionNameAndStatus,
            @NonNull OneLineView fragmentCategoryCreationViewCategoryDescription,
            @NonNull OneLineView fragmentCategoryCreationViewCategoryName,
            @NonNull OneLineView fragmentCategoryCreationViewCategoryStatus
    ) {
        this.rootView = rootView;
        this.fragmentCategoryCreationButtonWidgetAddDescription = fragmentCategoryCreationButtonWidgetAddDescription;
        this.fragmentCategoryCreationCardWidget = fragmentCategoryCreationCardWidget;
        this.fragmentCategoryCreationEditCategoryName = fragmentCategoryCreationEditCategoryName;
        this.fragmentCategoryCreationSectionNameAndStatus = fragmentCategoryCreationSectionNameAndStatus;
        this.fragmentCategoryCreationViewCategoryDescription = fragmentCategoryCreationViewCategoryDescription;
        this.fragmentCategoryCreationViewCategoryName = fragmentCategoryCreationViewCategoryName;
        this.fragmentCategoryCreationViewCategoryStatus = fragmentCategoryCreationViewCategoryStatus;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent set to false lets the layout take the parent's layout
        // parameters without adding it. The attach below then happens once, and only when it is
        // asked for.
        View root = inflater.inflate(R.layout.fragment_category_creation, parent, false);
        // A null parent is accepted: with attachToParent true but no parent, the root is returned
        // unattached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryCreationBinding bind(@NonNull View root) {
        // Each lookup returns null when its id is not found under root. A layout that lacks any
        // one of these ids ends in the exception below.
        MaterialButton addDescription = root.findViewById(R.id.fragment_category_creation_button_widget_add_description);
        CardWidget cardWidget = root.findViewById(R.id.fragment_category_creation_card_widget);
        OneLineEditView editCategoryName = root.findViewById(R.id.fragment_category_creation_edit_category_name);
        SectionWithLinearContentView sectionNameAndStatus = root.findViewById(R.id.fragment_category_creation_section_name_and_status);
        OneLineView viewCategoryDescription = root.findViewById(R.id.fragment_category_creation_view_category_description);
        OneLineView viewCategoryName = root.findViewById(R.id.fragment_category_creation_view_category_name);
        OneLineView viewCategoryStatus = root.findViewById(R.id.fragment_category_creation_view_category_status);
        // Any one of the seven being null throws. For example, a layout without the status row
        // fails here even when the other six are found.
        if (addDescription == null || cardWidget == null || editCategoryName == null || sectionNameAndStatus == null || viewCategoryDescription == null || viewCategoryName == null || viewCategoryStatus == null) {
            throw new NullPointerException("Missing required view in fragment_category_creation");
        }
        // The cast requires the inflated layout's top view to be a LinearLayout; any other root
        // type throws ClassCastException here.
        return new CategoryCreationBinding((LinearLayout) root, addDescription, cardWidget, editCategoryName, sectionNameAndStatus, viewCategoryDescription, viewCategoryName, viewCategoryStatus);
    }
}
