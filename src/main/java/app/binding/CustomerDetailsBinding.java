/*
 * Holds typed references to the views of one card layout, so callers reach each child directly
 * instead of searching the view tree. The constructor receives every view already resolved and
 * stores each one in a final field. getRoot returns the outer card. Nothing here inflates, finds
 * or checks views, so whatever creates an instance must supply each view in the constructor's
 * parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.features.customers.common.view.CustomerListItem;
import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.HorizontalDivider;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.ui.widgets.OrderAddressView;
import com.ecwid.android.uikit.widgets.ExpandingView;
import com.ecwid.android.uikit.widgets.OneLinePriceInputView;
import com.google.android.material.button.MaterialButton;

/**
 * Fulfils the ViewBinding contract, whose single method getRoot exposes the top-level view of the
 * bound layout.
 */
public final class CustomerDetailsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Top-level card and the value getRoot returns. cardWidget below is a separate CardWidget
   * reference, and getRoot never returns it.
   */
  public final CardWidget rootView;

  public final OrderAddressView addressView;

  public final MaterialButton primaryButton;

  public final MaterialButton quaternaryButton;

  public final MaterialButton secondaryButton;

  public final OrderAddressView secondAddressView;

  public final LinearLayout contentLayout;

  public final HorizontalDivider divider;

  public final FrameLayout frameContainer;

  public final ExpandingView firstExpandingView;

  public final MaterialButton tertiaryButton;

  public final SwipeLayout swipeLayout;

  public final CardWidget cardWidget;

  public final RecyclerView firstRecyclerView;

  public final RecyclerView secondRecyclerView;

  public final ExpandingView secondExpandingView;

  public final FrameLayout secondFrameContainer;

  public final OneLineView firstLineView;

  public final OneLineView secondLineView;

  public final OneLineView thirdLineView;

  public final OneLinePriceInputView thirdPriceInput;

  public final OneLinePriceInputView firstPriceInput;

  public final OneLinePriceInputView secondPriceInput;

  public final OneLinePriceInputView fourthPriceInput;

  public final CustomerListItem customerItem;

  public final EditText secondEditText;

  public final EditText firstEditText;

  /**
   * Parameters come in a different order from the field declarations. Many share a type: four
   * MaterialButton, four OneLinePriceInputView, three OneLineView, and two each of CardWidget,
   * OrderAddressView, FrameLayout, RecyclerView, ExpandingView and EditText. Swapping two
   * same-typed arguments therefore still compiles but binds the wrong view, so match arguments by
   * parameter name, not by position in the field list.
   */
  public CustomerDetailsBinding(CardWidget rootView, MaterialButton primaryButton,
      MaterialButton secondaryButton, OrderAddressView addressView, CardWidget cardWidget,
      CustomerListItem customerItem, LinearLayout contentLayout, MaterialButton tertiaryButton,
      RecyclerView firstRecyclerView, MaterialButton quaternaryButton, HorizontalDivider divider,
      OneLinePriceInputView firstPriceInput, FrameLayout frameContainer,
      OneLinePriceInputView secondPriceInput, ExpandingView firstExpandingView,
      EditText firstEditText, OneLineView firstLineView, OneLineView secondLineView,
      RecyclerView secondRecyclerView, OrderAddressView secondAddressView,
      OneLinePriceInputView thirdPriceInput, ExpandingView secondExpandingView,
      EditText secondEditText, SwipeLayout swipeLayout, OneLinePriceInputView fourthPriceInput,
      OneLineView thirdLineView, FrameLayout secondFrameContainer) {
    // Each argument is stored as given, with no copy and no null check. Because the fields are
    // final, the binding keeps these exact views for its whole lifetime.
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.addressView = addressView;
    this.cardWidget = cardWidget;
    this.customerItem = customerItem;
    this.contentLayout = contentLayout;
    this.tertiaryButton = tertiaryButton;
    this.firstRecyclerView = firstRecyclerView;
    this.quaternaryButton = quaternaryButton;
    this.divider = divider;
    this.firstPriceInput = firstPriceInput;
    this.frameContainer = frameContainer;
    this.secondPriceInput = secondPriceInput;
    this.firstExpandingView = firstExpandingView;
    this.firstEditText = firstEditText;
    this.firstLineView = firstLineView;
    this.secondLineView = secondLineView;
    this.secondRecyclerView = secondRecyclerView;
    this.secondAddressView = secondAddressView;
    this.thirdPriceInput = thirdPriceInput;
    this.secondExpandingView = secondExpandingView;
    this.secondEditText = secondEditText;
    this.swipeLayout = swipeLayout;
    this.fourthPriceInput = fourthPriceInput;
    this.thirdLineView = thirdLineView;
    this.secondFrameContainer = secondFrameContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
