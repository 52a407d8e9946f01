/*
 * Finds the ten child views of an order product row by id and holds them in final public fields
 * next to the root. They are a bottom divider, a forward navigation icon, the product image, two
 * containers for files and options, and text views for count, name, preorder, price and SKU.
 * inflate adds view_order_product into a parent and hands that parent to bind; bind can also be
 * called on a row that is already built. bind looks the views up in a fixed order and stops at the
 * first one it cannot find, so a binding either holds all ten views or is never made.
 */
package orderviews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.ecwid.android.general.base.views.HorizontalDivider;
import com.ionos.ecommerce.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to an order product row's views (view_order_product, merged into the row view itself).
 */
public final class ViewOrderProductBinding implements ViewBinding {

    /**
     * Public and annotated not-null. After inflate it is the parent that was passed in, not a
     * separately inflated view.
     */
    @NotNull
    public final View rootView;

    /**
     * A project widget, so the layout must declare this id on a HorizontalDivider. findViewById
     * returns it unchecked, and a view of another type fails with ClassCastException at the
     * assignment in bind.
     */
    @NotNull
    public final HorizontalDivider viewOrderProductBottomDivider;

    @NotNull
    public final ImageView viewOrderProductForwardNavigation;

    @NotNull
    public final ImageView viewOrderProductImageview;

    /**
     * Files and options get separate containers, each looked up and required on its own.
     */
    @NotNull
    public final LinearLayout viewOrderProductLinearlayoutFiles;

    @NotNull
    public final LinearLayout viewOrderProductLinearlayoutOptions;

    @NotNull
    public final TextView viewOrderProductTextviewCount;

    @NotNull
    public final TextView viewOrderProductTextviewName;

    @NotNull
    public final TextView viewOrderProductTextviewPreorder;

    @NotNull
    public final TextView viewOrderProductTextviewPrice;

    @NotNull
    public final TextView viewOrderProductTextviewSku;

    /**
     * Takes views that have already been resolved and does no checks of its own; bind is the path
     * that checks them.
     */
    public ViewOrderProductBinding(
            @NotNull View rootView,
            @NotNull HorizontalDivider viewOrderProductBottomDivider,
            @NotNull ImageView viewOrderProductForwardNavigation,
            @NotNull ImageView viewOrderProductImageview,
            @NotNull LinearLayout viewOrderProductLinearlayoutFiles,
            @NotNull LinearLayout viewOrderProductLinearlayoutOptions,
            @NotNull TextView viewOrderProductTextviewCount,
            @NotNull TextView viewOrderProductTextviewName,
            @NotNull TextView viewOrderProductTextviewPreorder,
            @NotNull TextView viewOrderProductTextviewPrice,
            @NotNull TextView viewOrderProductTextviewSku
    ) {
        this.rootView = rootView;
        this.viewOrderProductBottomDivider = viewOrderProductBottomDivider;
        this.viewOrderProductForwardNavigation = viewOrderProductForwardNavigation;
        this.viewOrderProductImageview = viewOrderProductImageview;
        this.viewOrderProductLinearlayoutFiles = viewOrderProductLinearlayoutFiles;
        this.viewOrderProductLinearlayoutOptions = viewOrderProductLinearlayoutOptions;
        this.viewOrderProductTextviewCount = viewOrderProductTextviewCount;
        this.viewOrderProductTextviewName = viewOrderProductTextviewName;
        this.viewOrderProductTextviewPreorder = viewOrderProductTextviewPreorder;
        this.viewOrderProductTextviewPrice = viewOrderProductTextviewPrice;
        this.viewOrderProductTextviewSku = viewOrderProductTextviewSku;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NotNull
    public static ViewOrderProductBinding inflate(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        // Attaches the row's views to parent rather than returning a separate view, so bind must
        // search parent to find them.
        inflater.inflate(R.layout.view_order_product, parent, true);
        return bind(parent);
    }

    /**
     * Worked case: if root has no view with the preorder id, the first seven lookups succeed, the
     * eighth throws naming that resource, and no binding is returned.
     */
    @NotNull
    public static ViewOrderProductBinding bind(@NotNull View root) {
        HorizontalDivider viewOrderProductBottomDivider = root.findViewById(R.id.view_order_product_bottom_divider);
        if (viewOrderProductBottomDivider == null) {
            // getResourceName turns the int id into its package:type/name form, so the message
            // names the view rather than a bare number.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_order_product_bottom_divider));
        }
        ImageView viewOrderProductForwardNavigation = root.findViewById(R.id.view_order_product_forward_navigation);
        if (viewOrderProductForwardNavigation == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_order_product_forward_navigation));
        }
        ImageView viewOrderProductImageview = root.findViewById(R.id.view_order_product_imageview);
        if (viewOrderProductImageview == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_order_product_imageview));
        }
        LinearLayout viewOrderProductLinearlayoutFiles = root.findViewById(R.id.view_order_product_linearlayout_files);
        if (viewOrderProductLinearlayoutFiles == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_order_product_linearlayout_files));
        }
        LinearLayout viewOrderProductLinearlayoutOptions = root.findViewById(R.id.view_order_product_linearlayout_options);
        if (viewOrderProductLinearlayoutOptions == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_order_product_linearlayout_options));
        }
        TextView viewOrderProductTextviewCount = root.findViewById(R.id.view_order_product_textview_count);
        if (viewOrderProductTextviewCount == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_order_product_textview_count));
        }
        TextView viewOrderProductTextviewName = root.findViewById(R.id.view_order_product_textview_name);
        if (viewOrderProductTextviewName == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_order_product_textview_name));
        }
        TextView viewOrderProductTextviewPreorder = root.findViewById(R.id.view_order_product_textview_preorder);
        if (viewOrderProductTextviewPreorder == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_order_product_textview_preorder));
        }
        TextView viewOrderProductTextviewPrice = root.findViewById(R.id.view_order_product_textview_price);
        if (viewOrderProductTextviewPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_order_product_textview_price));
        }
        TextView viewOrderProductTextviewSku = root.findViewById(R.id.view_order_product_textview_sku);
        if (viewOrderProductTextviewSku == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_order_product_textview_sku));
        }
        // Argument order must follow the constructor's parameters. Swapping two views of the same
        // type, such as two ImageViews or two TextViews, would still compile but would bind the
        // wrong handles.
        return new ViewOrderProductBinding(root, viewOrderProductBottomDivider, viewOrderProductForwardNavigation, viewOrderProductImageview, viewOrderProductLinearlayoutFiles, viewOrderProductLinearlayoutOptions, viewOrderProductTextviewCount, viewOrderProductTextviewName, viewOrderProductTextviewPreorder, viewOrderProductTextviewPrice, viewOrderProductTextviewSku);
    }
}
