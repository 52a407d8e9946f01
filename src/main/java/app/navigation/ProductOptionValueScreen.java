/*
 * Describes ProductOptionValueActivity as a destination: b creates an explicit Intent for it and
 * copies the product id, value position, option and gift card flag into its extras.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import com.ecwid.android.data.products.objects.ProductOption;
import com.ecwid.android.ui.product.options.optionvalue.view.ProductOptionValueActivity;

public final class ProductOptionValueScreen implements wc0.a_2 {

    public final long productId;

    public final ProductOption option;

    /**
     * Sent as an int extra under "product_value_position"; no range check happens here.
     */
    public final int valuePosition;

    public final boolean isGiftCard;

    public ProductOptionValueScreen(long productId, ProductOption option, int valuePosition, boolean isGiftCard) {
        super();
        this.productId = productId;
        this.option = option;
        this.valuePosition = valuePosition;
        this.isGiftCard = isGiftCard;
    }

    @Override
    public final Intent b(Context context) {
        ProductOption option = this.option;
        Intent intent = new Intent(context, ProductOptionValueActivity.class);
        intent.putExtra("product_id", this.productId);
        intent.putExtra("product_value_position", this.valuePosition);
        // The option object itself goes into the extras, so it must be of a type that
        // Intent.putExtra accepts, and the activity reads it back under "product_option".
        intent.putExtra("product_option", option);
        intent.putExtra("is_gift_card", this.isGiftCard);
        return intent;
    }

    @Override
    public final String c() {
        return com.github.terrakok.cicerone.Screen.DefaultImpls.getScreenKey(this);
    }
}
