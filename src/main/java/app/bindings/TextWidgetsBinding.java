/*
 * Holds a LinearLayout root and nine TextWidget rows named for discount, grand total, paid and tax
 * values, order date and direction, item meta, item price and order reference. Each is assigned
 * once from the constructor, and getRoot returns the layout.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ecwid.android.general.base.views.TextWidget;

import androidx.viewbinding.ViewBinding;

public final class TextWidgetsBinding implements ViewBinding {
  @NonNull
  public final TextWidget discountValueTextWidget;

  @NonNull
  public final TextWidget grandTotalTextWidget;

  @NonNull
  public final TextWidget orderCustomerOrderdate;

  @NonNull
  public final TextWidget orderItemsDirection;

  @NonNull
  public final TextWidget paidValueTextWidget;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextWidget sitesdkOrdersItemMeta;

  @NonNull
  public final TextWidget sitesdkOrdersItemPrice;

  @NonNull
  public final TextWidget sitesdkOrdersOrderReference;

  @NonNull
  public final TextWidget taxValueTextWidget;

  /**
   * All nine TextWidget parameters share a type, so the compiler cannot catch a swap. Their order
   * here matches the field order above, which makes a call easy to check against the declarations.
   */
  public TextWidgetsBinding(@NonNull LinearLayout rootView,
      @NonNull TextWidget discountValueTextWidget, @NonNull TextWidget grandTotalTextWidget,
      @NonNull TextWidget orderCustomerOrderdate, @NonNull TextWidget orderItemsDirection,
      @NonNull TextWidget paidValueTextWidget, @NonNull TextWidget sitesdkOrdersItemMeta,
      @NonNull TextWidget sitesdkOrdersItemPrice,
      @NonNull TextWidget sitesdkOrdersOrderReference, @NonNull TextWidget taxValueTextWidget) {
    this.rootView = rootView;
    this.discountValueTextWidget = discountValueTextWidget;
    this.grandTotalTextWidget = grandTotalTextWidget;
    this.orderCustomerOrderdate = orderCustomerOrderdate;
    this.orderItemsDirection = orderItemsDirection;
    this.paidValueTextWidget = paidValueTextWidget;
    this.sitesdkOrdersItemMeta = sitesdkOrdersItemMeta;
    this.sitesdkOrdersItemPrice = sitesdkOrdersItemPrice;
    this.sitesdkOrdersOrderReference = sitesdkOrdersOrderReference;
    this.taxValueTextWidget = taxValueTextWidget;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
