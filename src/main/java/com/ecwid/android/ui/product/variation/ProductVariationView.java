/*
 * Shows one product variation as a row of options, quantity, price, image and divider inflated
 * from a layout, and hands it to the clipboard on a long press. Both constructors go through
 * initViews, which inflates the layout and registers the long-click listener. A long press flashes
 * the row and then runs a VariationClipboardTask built from this view after the configured delay.
 */
package com.ecwid.android.ui.product.variation;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.data.products.objects.Product;
import com.ecwid.android.general.base.views.HorizontalDivider;

import app.combinations.ProductVariation;
import app.di.core.VariationClipboardTask;
import app.di10.AppResources;
import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import app.pricing.ProductAvailabilityFormatter;
import app.search.ImageLoader;
import app.transition2.ViewUtils;
import injection.KoinInjection;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * This view represents a single product variation item.
 */
public class ProductVariationView extends LinearLayout implements View.OnLongClickListener {
    /**
     * Field initializers run after the LinearLayout constructor and before initViews, so each
     * instance resolves its own formatter and clipboard service when it is built.
     */
    public final ProductAvailabilityFormatter dataService = KoinInjection.inject(ProductAvailabilityFormatter.class);
    public final ClipboardManager clipboardManager = (ClipboardManager) EcwidApplication.instance.getSystemService(Context.CLIPBOARD_SERVICE);
    /**
     * Read once per view and passed to flashSelected as the wait before the clipboard task runs.
     */
    public final int selectItemDelay = AppResources.INSTANCE.getInteger(R.integer.select_item_delay);
    public final ImageLoader subscriptionHolder = new ImageLoader(0);

    public LinearLayout optionsLayout;
    public TextView optionsTextView;
    public TextView quantityTextView;
    public TextView priceTextView;
    public ImageView productImageView;
    public HorizontalDivider divider;

    public Product variation;
    public ProductVariation presenter;
    public boolean enabled = true;

    public ProductVariationView(Context context) {
        super(context);
        initViews(context);
    }

    public ProductVariationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Disposing the pending load keeps it from completing against a view that has left the
        // window; a null means there is nothing to cancel.
        Disposable disposable = subscriptionHolder.getPendingLoad();
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDetachedFromWindow();
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated children directly to this LinearLayout, so
        // the returned view is this view and the lookups below search its new children.
        View view = inflater.inflate(LayoutIds.view_product_variation, this);

        optionsLayout = ((LinearLayout) view.findViewById(R.id.product_variation_linearlayout_options));
        optionsTextView = ((TextView) view.findViewById(R.id.product_variation_textview_options));
        quantityTextView = ((TextView) view.findViewById(R.id.product_variation_textview_quantity));
        priceTextView = ((TextView) view.findViewById(R.id.product_variation_textview_price));
        productImageView = ((ImageView) view.findViewById(R.id.product_variation_imageview_product));
        divider = ((HorizontalDivider) view.findViewById(R.id.product_variation_horizontaldivider));

        setOnLongClickListener(this);
    }

    @Override
    public final boolean onLongClick(View v) {
        ViewUtils.flashSelected(v, new VariationClipboardTask(this), selectItemDelay);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
