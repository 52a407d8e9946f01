/*
 * Keeps a row's divider and price input together with the LinearLayout that holds them. getRoot
 * returns that layout, as the ViewBinding contract requires.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.ecwid.android.general.base.views.HorizontalDivider;
import com.ecwid.android.uikit.widgets.OneLinePriceInputView;

public final class SummaryBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final HorizontalDivider divider;

  public final OneLinePriceInputView priceInput;

  public SummaryBinding(LinearLayout rootView, HorizontalDivider divider,
      OneLinePriceInputView priceInput) {
    this.rootView = rootView;
    this.divider = divider;
    this.priceInput = priceInput;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
