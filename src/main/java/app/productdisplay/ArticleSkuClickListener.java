/*
 * Handles a tap on the product display screen by reading a URL string resource and passing it to
 * the fragment's products service, which opens it in the hosting activity.
 */
package app.productdisplay;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ecwid.android.features.products.display.view.ProductDisplayFragment;

import app.auth3.ActivityLauncher;
import app.di10.AppResources;
import com.ionos.ecommerce.R;

public final class ArticleSkuClickListener implements View.OnClickListener {
    public final ProductDisplayFragment fragment;

    public ArticleSkuClickListener(ProductDisplayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProductDisplayFragment.Companion companion = ProductDisplayFragment.Companion;

        String url = AppResources.INSTANCE.getString(
            R.string.product_display_article_sku
        );

        // A detached fragment has no activity, so the null check skips the open call instead of
        // passing null as the context.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            fragment.productsService.getValue()
                .openUrl(activity, url);
        }
    }
}
