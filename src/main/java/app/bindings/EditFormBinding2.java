/*
 * Bundles a form card's widgets into final fields that the constructor assigns once: five decimal
 * inputs, a unit dropdown, a title, a switch, a description and a nested summary card. Callers
 * then reach each widget directly instead of looking it up. Nothing is inflated or looked up here,
 * so the caller must pass views that already exist. getRoot returns the outer card.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.TextWidget;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget;
import androidx.viewbinding.ViewBinding;

public final class EditFormBinding2 implements ViewBinding {

  public final CardWidget rootView;

  /**
   * The five DecimalEditTextWidget fields all share one type, so only the constructor's argument
   * order decides which widget lands in which field; swapping two of those arguments still
   * compiles but binds the wrong inputs.
   */
  public final DecimalEditTextWidget priceInput;

  public final DecimalEditTextWidget costInput;

  public final DecimalEditTextWidget quantityInput;

  public final DecimalEditTextWidget discountInput;

  public final DecimalEditTextWidget taxInput;

  public final DropdownWidget unitDropdown;

  public final TextView titleText;

  public final LinearLayout contentLayout;

  public final SilentSwitchCompat enabledSwitch;

  public final TextWidget descriptionWidget;

  /**
   * A second CardWidget, separate from rootView; it is passed second to the constructor, directly
   * after the root, although it is declared last.
   */
  public final CardWidget summaryCard;

  // headerLayout and footerLayout are accepted but not kept.
  public EditFormBinding2(CardWidget rootView, CardWidget summaryCard,
                           DecimalEditTextWidget priceInput,
                           DecimalEditTextWidget costInput, DecimalEditTextWidget quantityInput,
                           DecimalEditTextWidget discountInput, DecimalEditTextWidget taxInput,
                           DropdownWidget unitDropdown, TextView titleText,
                           LinearLayout headerLayout, LinearLayout footerLayout,
                           LinearLayout contentLayout, SilentSwitchCompat enabledSwitch,
                           TextWidget descriptionWidget) {
    this.rootView = rootView;
    this.priceInput = priceInput;
    this.costInput = costInput;
    this.quantityInput = quantityInput;
    this.discountInput = discountInput;
    this.taxInput = taxInput;
    this.unitDropdown = unitDropdown;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.enabledSwitch = enabledSwitch;
    this.descriptionWidget = descriptionWidget;
    this.summaryCard = summaryCard;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
