/*
 * Click handler whose actionType picks the screen. 0 asks the user to confirm deleting the product
 * option; any other value opens a modal product picker with the discount coupon's product IDs. The
 * fragment's runtime type must match: ProductOptionDetailsFragment for 0,
 * DiscountCouponDetailsFragment otherwise, or the cast throws ClassCastException.
 */
package app.productoptions.view;

import android.view.View;

import app.resources.ColorResources;

import com.ecwid.android.component.ConfirmationDialogFragment;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon;
import com.ecwid.android.melmevel.details.view.DiscountCouponDetailsFragment;
import com.ecwid.android.general.base.BaseFragment;
import com.ecwid.android.ui.product.options.option.view.ProductOptionDetailsFragment;

import app.melmevel.details.DiscountCouponDetailsPresenter;

import java.util.List;

import kotlin.collections.CollectionsKt;

import navigation.Navigator;

import app.product.options.OptionDetailsPresenter;

import products.selection.ProductSelectListFactory;

import app.modal2.NavigatorType;

import strings.R;

public final class OptionActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final BaseFragment fragment;

    public OptionActionClickListener(BaseFragment fragment, int actionType)
    {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    public final void onClick(View view)
    {
        switch (actionType) {
            case 0:
                OptionDetailsPresenter presenter = ((ProductOptionDetailsFragment)fragment).getPresenter();
                // While the presenter is busy the click is ignored. The dialog gets
                // DeleteOptionListener as its confirm action and is attached to the child fragment
                // manager of the presenter's fragment.
                if (!presenter.isBusy()) {
                    ProductOptionDetailsFragment optionFragment = presenter.fragment;
                    ConfirmationDialogFragment dialog = ConfirmationDialogFragment.newInstance(
                            R.string.product_options_create_option_details_delete_option_request,
                            null, null, R.string.menu_delete, R.string.menu_cancel,
                            ColorResources.u2_red, null);
                    dialog.setConfirmAction(new DeleteOptionListener(optionFragment));
                    dialog.show(optionFragment.getChildFragmentManager(), "confirmation_dialog_fragment");
                }
                break;
            default:
                DiscountCouponDetailsPresenter couponPresenter = ((DiscountCouponDetailsFragment)fragment).presenter;
                DiscountCoupon coupon = couponPresenter.couponState.getCoupon();
                DiscountCoupon.Limitations limitations;
                List<Long> productIds;
                // A null coupon, null limitations or null ID list each fall back to an empty list,
                // so the picker opens with no IDs.
                if (coupon == null || (limitations = coupon.limitations) == null || (productIds = limitations.productIds) == null) {
                    productIds = CollectionsKt.emptyList();
                }
                Navigator.get(NavigatorType.MODAL)
                        .navigate(new ProductSelectListFactory("discount_coupon_related_products", productIds, false));
                break;
        }

    }
}
