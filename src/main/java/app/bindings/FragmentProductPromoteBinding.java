/*
 * Builds and holds the product promotion sheet's five TextWidget rows. inflate creates
 * fragment_product_promote, optionally adds it to parent, then finds each row by id in a fixed
 * order and passes them with the root to the constructor; getRoot returns that root. The first id
 * that is not found stops the method with a NullPointerException naming the resource, so the
 * layout and these ids must stay in step.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ecwid.android.general.base.views.TextWidget;
import com.ionos.ecommerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Typed handles to the product promotion sheet's views.
 */
public final class FragmentProductPromoteBinding implements ViewBinding {

    @NotNull
    public final LinearLayout rootView;

    @NotNull
    public final TextWidget fragmentProductPromoteTextWidgetEnableFreeShipping;

    @NotNull
    public final TextWidget fragmentProductPromoteTextWidgetRibbonsAndSubtitle;

    @NotNull
    public final TextWidget fragmentProductPromoteTextWidgetSetCompareToPrice;

    @NotNull
    public final TextWidget fragmentProductPromoteTextWidgetShare;

    @NotNull
    public final TextWidget fragmentProductPromoteTextWidgetVisitStorefront;

    public FragmentProductPromoteBinding(
            @NotNull LinearLayout rootView,
            @NotNull TextWidget fragmentProductPromoteTextWidgetEnableFreeShipping,
            @NotNull TextWidget fragmentProductPromoteTextWidgetRibbonsAndSubtitle,
            @NotNull TextWidget fragmentProductPromoteTextWidgetSetCompareToPrice,
            @NotNull TextWidget fragmentProductPromoteTextWidgetShare,
            @NotNull TextWidget fragmentProductPromoteTextWidgetVisitStorefront
    ) {
        this.rootView = rootView;
        this.fragmentProductPromoteTextWidgetEnableFreeShipping = fragmentProductPromoteTextWidgetEnableFreeShipping;
        this.fragmentProductPromoteTextWidgetRibbonsAndSubtitle = fragmentProductPromoteTextWidgetRibbonsAndSubtitle;
        this.fragmentProductPromoteTextWidgetSetCompareToPrice = fragmentProductPromoteTextWidgetSetCompareToPrice;
        this.fragmentProductPromoteTextWidgetShare = fragmentProductPromoteTextWidgetShare;
        this.fragmentProductPromoteTextWidgetVisitStorefront = fragmentProductPromoteTextWidgetVisitStorefront;
    }

    @NotNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates the layout; a missing required view fails with its resource name. */
    @NotNull
    public static FragmentProductPromoteBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root itself rather than parent, and attaching
        // is done by hand below. Passing parent still lets the root's layout parameters be built
        // from it.
        View root = inflater.inflate(R.layout.fragment_product_promote, parent, false);
        // parent is marked nullable, but this branch calls parent.addView on it, so attachToParent
        // true needs a non-null parent.
        if (attachToParent) {
            // The root is added before any lookup is checked, so if a later lookup fails and
            // throws, the root is still left attached to parent.
            parent.addView(root);
        }
        // findChildViewById looks among the root's children, not the root itself, and returns null
        // when nothing matches. The check below turns that null into an exception.
        TextWidget fragmentProductPromoteTextWidgetEnableFreeShipping = ViewBindings.findChildViewById(root, R.id.fragment_product_promote_text_widget_enable_free_shipping);
        if (fragmentProductPromoteTextWidgetEnableFreeShipping == null) {
            // getResourceName turns the int id into its full resource name for the exception
            // message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_product_promote_text_widget_enable_free_shipping));
        }
        TextWidget fragmentProductPromoteTextWidgetRibbonsAndSubtitle = ViewBindings.findChildViewById(root, R.id.fragment_product_promote_text_widget_ribbons_and_subtitle);
        if (fragmentProductPromoteTextWidgetRibbonsAndSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_product_promote_text_widget_ribbons_and_subtitle));
        }
        TextWidget fragmentProductPromoteTextWidgetSetCompareToPrice = ViewBindings.findChildViewById(root, R.id.fragment_product_promote_text_widget_set_compare_to_price);
        if (fragmentProductPromoteTextWidgetSetCompareToPrice == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_product_promote_text_widget_set_compare_to_price));
        }
        TextWidget fragmentProductPromoteTextWidgetShare = ViewBindings.findChildViewById(root, R.id.fragment_product_promote_text_widget_share);
        if (fragmentProductPromoteTextWidgetShare == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_product_promote_text_widget_share));
        }
        // This lookup runs last. If an earlier row is missing, this line never runs, so only the
        // first missing id is ever reported.
        TextWidget fragmentProductPromoteTextWidgetVisitStorefront = ViewBindings.findChildViewById(root, R.id.fragment_product_promote_text_widget_visit_storefront);
        if (fragmentProductPromoteTextWidgetVisitStorefront == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragment_product_promote_text_widget_visit_storefront));
        }
        // The cast requires the layout's top element to be a LinearLayout. Any other root type
        // fails here with a ClassCastException, but only after all five lookups have succeeded.
        return new FragmentProductPromoteBinding((LinearLayout) root, fragmentProductPromoteTextWidgetEnableFreeShipping, fragmentProductPromoteTextWidgetRibbonsAndSubtitle, fragmentProductPromoteTextWidgetSetCompareToPrice, fragmentProductPromoteTextWidgetShare, fragmentProductPromoteTextWidgetVisitStorefront);
    }
}
