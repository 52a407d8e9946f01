/*
 * Builds typed handles to the product attributes layout by inflating fragment_product_attributes
 * and finding seven child views by ID. inflate creates the view without attaching it, optionally
 * adds it to the parent, and looks up each view in turn. It stops with an exception at the first
 * view it cannot find, then passes the root twice, along with the found views, to the constructor.
 * The public constructor can also wrap views obtained elsewhere.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineTitleEditScanView;
import com.ecwid.android.general.base.views.OneLineTitleEditView;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to the product attributes screen's views. The root card widget is also the screen's card.
 */
public final class ProductAttributesBinding implements ViewBinding {

    @NotNull
    public final CardWidget rootView;

    @NotNull
    public final CardWidget card;

    @NotNull
    public final SectionWithLinearContentView brandSection;

    /**
     * Typed OneLineTitleEditScanView, unlike editBrand's OneLineTitleEditView; the view found
     * under its ID must be of this class.
     */
    @NotNull
    public final OneLineTitleEditScanView editUpc;

    @NotNull
    public final OneLineView upcView;

    @NotNull
    public final SectionWithLinearContentView upcSection;

    @NotNull
    public final OneLineTitleEditView editBrand;

    @NotNull
    public final OneLineView brandView;

    @NotNull
    public final RecyclerView list;

    public ProductAttributesBinding(
            @NotNull CardWidget rootView,
            @NotNull CardWidget card,
            @NotNull SectionWithLinearContentView brandSection,
            @NotNull OneLineTitleEditScanView editUpc,
            @NotNull OneLineView upcView,
            @NotNull SectionWithLinearContentView upcSection,
            @NotNull OneLineTitleEditView editBrand,
            @NotNull OneLineView brandView,
            @NotNull RecyclerView list
    ) {
        this.rootView = rootView;
        this.card = card;
        this.brandSection = brandSection;
        this.editUpc = editUpc;
        this.upcView = upcView;
        this.upcSection = upcSection;
        this.editBrand = editBrand;
        this.brandView = brandView;
        this.list = list;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout; a missing required view fails with its resource name. */
    @NotNull
    public static ProductAttributesBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater give the new view layout
        // params from parent while returning the inflated root itself rather than the parent.
        View root = inflater.inflate(R.layout.fragment_product_attributes, parent, false);
        // The root is added only after inflation; the child lookups below run on the same root
        // whether or not it is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // findChildViewById searches the root's children and their descendants, not the root view
        // itself. The assignment fixes the result type, so a view of another class under this ID
        // fails with ClassCastException.
        SectionWithLinearContentView brandSection = ViewBindings.findChildViewById(root, R.id.fragment_product_attributes_section_brand);
        if (brandSection == null) {
            // Stops at the first view not found; getResourceName puts the ID's full
            // package:id/entry name in the message, for example one ending in
            // id/fragment_product_attributes_section_brand.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_product_attributes_section_brand));
        }
        OneLineTitleEditScanView editUpc = ViewBindings.findChildViewById(root, R.id.fragment_product_attributes_edit_upc);
        if (editUpc == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_product_attributes_edit_upc));
        }
        // upcView and brandView are both OneLineView; only their IDs, view_upc and view_brand,
        // tell them apart.
        OneLineView upcView = ViewBindings.findChildViewById(root, R.id.fragment_product_attributes_view_upc);
        if (upcView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_product_attributes_view_upc));
        }
        SectionWithLinearContentView upcSection = ViewBindings.findChildViewById(root, R.id.fragment_product_attributes_section_upc);
        if (upcSection == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_product_attributes_section_upc));
        }
        OneLineTitleEditView editBrand = ViewBindings.findChildViewById(root, R.id.fragment_product_attributes_edit_brand);
        if (editBrand == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_product_attributes_edit_brand));
        }
        OneLineView brandView = ViewBindings.findChildViewById(root, R.id.fragment_product_attributes_view_brand);
        if (brandView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_product_attributes_view_brand));
        }
        // The list is the last lookup, so it is checked only if all six earlier views were found.
        RecyclerView list = ViewBindings.findChildViewById(root, R.id.fragment_product_attributes_recycler_view);
        if (list == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_product_attributes_recycler_view));
        }
        // Casts the inflated root to CardWidget and passes the same object as both rootView and
        // card; a layout whose top view is not a CardWidget throws ClassCastException here.
        return new ProductAttributesBinding((CardWidget) root, (CardWidget) root, brandSection, editUpc, upcView, upcSection, editBrand, brandView, list);
    }
}
