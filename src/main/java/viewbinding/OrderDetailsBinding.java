/*
 * Holds seventeen views of an order details screen, with a NestedScrollView root that getRoot
 * returns. The constructor stores each reference exactly as passed and does no view lookup.
 */
package viewbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.ui.widgets.OrderAddressView;
import com.ecwid.android.uikit.widgets.IconButton;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;

public final class OrderDetailsBinding implements androidx.viewbinding.ViewBinding {
  public final NestedScrollView root;

  public final View divider;

  public final Group infoGroup;

  public final IconButton editButton;

  public final RecyclerView itemsList;

  public final OneLineView deliveryRow;

  /**
   * A separate field from root although it has the same type. The constructor does not check
   * whether the two are the same view.
   */
  public final NestedScrollView scrollContent;

  public final OneLineView paymentRow;

  public final IconButton copyButton;

  public final SilentSwitchCompat switchView;

  public final IconButton shareButton;

  public final View separator;

  public final TextView statusText;

  public final OrderAddressView addressView;

  public final SilentSwitchCompat autoSwitch;

  public final View footerDivider;

  public final Group footerGroup;

  /**
   * Several parameters share a type: the three IconButtons (edit, copy, share), the three plain
   * Views, two Groups, two OneLineViews, two SilentSwitchCompats and two NestedScrollViews. The
   * compiler cannot catch swapped arguments among them, so callers must keep exactly this order.
   */
  public OrderDetailsBinding(@NonNull NestedScrollView root, @NonNull View divider,
      @NonNull Group infoGroup, @NonNull IconButton editButton, @NonNull RecyclerView itemsList,
      @NonNull OneLineView deliveryRow, @NonNull NestedScrollView scrollContent,
      @NonNull OneLineView paymentRow, @NonNull IconButton copyButton,
      @NonNull SilentSwitchCompat switchView, @NonNull IconButton shareButton,
      @NonNull View separator, @NonNull TextView statusText, @NonNull OrderAddressView addressView,
      @NonNull SilentSwitchCompat autoSwitch, @NonNull View footerDivider,
      @NonNull Group footerGroup) {
    this.root = root;
    this.divider = divider;
    this.infoGroup = infoGroup;
    this.editButton = editButton;
    this.itemsList = itemsList;
    this.deliveryRow = deliveryRow;
    this.scrollContent = scrollContent;
    this.paymentRow = paymentRow;
    this.copyButton = copyButton;
    this.switchView = switchView;
    this.shareButton = shareButton;
    this.separator = separator;
    this.statusText = statusText;
    this.addressView = addressView;
    this.autoSwitch = autoSwitch;
    this.footerDivider = footerDivider;
    this.footerGroup = footerGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
