/*
 * Holds the views of a scrolling form: a NestedScrollView root; body, content, header and footer
 * LinearLayouts; cancel and save buttons; a status dropdown; four TextViewSectionWidget sections;
 * a TextView; and three TextWidget rows. The constructor only assigns its sixteen arguments to
 * final fields, and getRoot returns the scroll view.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.ecwid.android.general.base.views.TextWidget;
import com.ecwid.android.uikit.widgets.TextViewSectionWidget;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final TextViewSectionWidget addressSection;

  @NonNull
  public final LinearLayout bodyLayout;

  /**
   * Cancel and save share the MaterialButton type and sit side by side in the constructor, so
   * their order there decides which field gets which button.
   */
  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * The four section widgets arrive as address, contact, payment, then shipping. With one type for
   * all four, only argument position keeps them apart.
   */
  @NonNull
  public final TextViewSectionWidget contactSection;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextWidget discountText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * bodyLayout, contentLayout, headerLayout and footerLayout are all LinearLayout and are
   * scattered through the parameter list, so check each position when changing a call.
   */
  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextViewSectionWidget paymentSection;

  @NonNull
  public final TextView rvOrderShipmentAddressOption;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextViewSectionWidget shippingSection;

  @NonNull
  public final TextWidget sitesdkOrdersOrderitemTax;

  @NonNull
  public final TextWidget sitesdkOrdersSubtotal;

  @NonNull
  public final DropdownWidget statusDropdown;

  public SettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout bodyLayout, @NonNull LinearLayout contentLayout,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonSave,
      @NonNull DropdownWidget statusDropdown, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull TextViewSectionWidget addressSection,
      @NonNull TextViewSectionWidget contactSection,
      @NonNull TextViewSectionWidget paymentSection,
      @NonNull TextViewSectionWidget shippingSection,
      @NonNull TextView rvOrderShipmentAddressOption, @NonNull TextWidget discountText,
      @NonNull TextWidget sitesdkOrdersOrderitemTax,
      @NonNull TextWidget sitesdkOrdersSubtotal) {
    this.rootView = rootView;
    this.addressSection = addressSection;
    this.bodyLayout = bodyLayout;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.contactSection = contactSection;
    this.contentLayout = contentLayout;
    this.discountText = discountText;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.paymentSection = paymentSection;
    this.rvOrderShipmentAddressOption = rvOrderShipmentAddressOption;
    this.shippingSection = shippingSection;
    this.sitesdkOrdersOrderitemTax = sitesdkOrdersOrderitemTax;
    this.sitesdkOrdersSubtotal = sitesdkOrdersSubtotal;
    this.statusDropdown = statusDropdown;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
