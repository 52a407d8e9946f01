/*
 * Binds a product edit card: a CardWidget root containing a save button with a loader, a section
 * with linear content and a title TextView. It also holds an inner enable card with its
 * SilentSwitchCompat, two OneLineEditView fields, a price editor and a OneLineView. Every view is
 * passed in ready-made and kept as a final field, and getRoot returns the outer card.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.OneLineEditView;
import com.ecwid.android.general.base.views.OneLinePriceEditView;
import com.ecwid.android.general.base.views.OneLineView;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.MaterialButtonWithLoader;
import com.ecwid.android.uikit.widgets.SilentSwitchCompat;

import androidx.viewbinding.ViewBinding;

public final class ProductEditBinding implements ViewBinding {
  @NonNull
  public final OneLineEditView contactSiteField;

  @NonNull
  public final OneLineView onelineGroupPricing;

  @NonNull
  public final SilentSwitchCompat productEnableActionSwitch;

  /**
   * A CardWidget separate from rootView; getRoot returns rootView, not this card.
   */
  @NonNull
  public final CardWidget productEnableCard;

  @NonNull
  public final MaterialButtonWithLoader productsCreateSaveButton;

  @NonNull
  public final OneLinePriceEditView productsEditringPriceEditTitleLine;

  @NonNull
  public final SectionWithLinearContentView productsEditringSection;

  @NonNull
  public final TextView productsEditringTitle;

  @NonNull
  public final OneLineEditView secondaryEditField;

  @NonNull
  public final CardWidget rootView;

  /**
   * contactSiteField and secondaryEditField are both OneLineEditView, and productEnableCard shares
   * the CardWidget type with rootView. Swapping either pair compiles silently, so follow this
   * parameter order rather than the field order.
   */
  public ProductEditBinding(@NonNull CardWidget rootView,
      @NonNull MaterialButtonWithLoader productsCreateSaveButton,
      @NonNull SectionWithLinearContentView productsEditringSection,
      @NonNull TextView productsEditringTitle,
      @NonNull CardWidget productEnableCard,
      @NonNull OneLineEditView contactSiteField,
      @NonNull OneLinePriceEditView productsEditringPriceEditTitleLine,
      @NonNull OneLineEditView secondaryEditField,
      @NonNull SilentSwitchCompat productEnableActionSwitch,
      @NonNull OneLineView onelineGroupPricing) {
    this.rootView = rootView;
    this.contactSiteField = contactSiteField;
    this.onelineGroupPricing = onelineGroupPricing;
    this.productEnableActionSwitch = productEnableActionSwitch;
    this.productEnableCard = productEnableCard;
    this.productsCreateSaveButton = productsCreateSaveButton;
    this.productsEditringPriceEditTitleLine = productsEditringPriceEditTitleLine;
    this.productsEditringSection = productsEditringSection;
    this.productsEditringTitle = productsEditringTitle;
    this.secondaryEditField = secondaryEditField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
