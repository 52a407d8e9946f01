/*
 * Bundles a settings card's views into final fields that the constructor assigns once: three
 * buttons, a header card, many list items, three sections, a status text and a RelativeLayout. No
 * inflation or ID lookup happens here. The caller must build or find every view and pass it in the
 * constructor's parameter order, which differs from the field order. getRoot returns the outer
 * card.
 */
package app.bindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.general.base.views.SectionWithLinearContentView;
import com.ecwid.android.uikit.widgets.layouts.ListItemWidget;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class SettingsScreenBinding implements ViewBinding {

  public final CardWidget rootView;

  public final MaterialButton cancelButton;

  public final MaterialButton deleteButton;

  public final CardWidget headerCard;

  /**
   * Eleven fields share ListItemWidget, so only constructor argument position decides which row
   * lands in which field; a swap compiles without complaint.
   */
  public final ListItemWidget nameItem;

  public final ListItemWidget priceItem;

  public final ListItemWidget taxItem;

  public final RelativeLayout contentLayout;

  public final ListItemWidget discountItem;

  public final ListItemWidget quantityItem;

  public final ListItemWidget unitItem;

  public final ListItemWidget barcodeItem;

  public final ListItemWidget skuItem;

  public final TextView statusText;

  /**
   * The three sections share one type; in the constructor, notesItem sits between sectionOne and
   * sectionTwo.
   */
  public final SectionWithLinearContentView sectionOne;

  public final ListItemWidget notesItem;

  public final SectionWithLinearContentView sectionTwo;

  public final SectionWithLinearContentView sectionThree;

  public final ListItemWidget previewItem;

  public final ListItemWidget extraItem;

  /**
   * Declared last but passed fourth, right after deleteButton, so field order is no guide to
   * argument order.
   */
  public final MaterialButton saveButton;

  public SettingsScreenBinding(CardWidget rootView, MaterialButton cancelButton,
      MaterialButton deleteButton, MaterialButton saveButton, CardWidget headerCard,
      ListItemWidget nameItem, ListItemWidget priceItem,
      ListItemWidget taxItem, RelativeLayout contentLayout,
      ListItemWidget discountItem, ListItemWidget quantityItem,
      ListItemWidget unitItem, ListItemWidget barcodeItem,
      ListItemWidget skuItem, TextView statusText,
      SectionWithLinearContentView sectionOne, ListItemWidget notesItem,
      SectionWithLinearContentView sectionTwo,
      SectionWithLinearContentView sectionThree, ListItemWidget previewItem,
      ListItemWidget extraItem) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.saveButton = saveButton;
    this.headerCard = headerCard;
    this.nameItem = nameItem;
    this.priceItem = priceItem;
    this.taxItem = taxItem;
    this.contentLayout = contentLayout;
    this.discountItem = discountItem;
    this.quantityItem = quantityItem;
    this.unitItem = unitItem;
    this.barcodeItem = barcodeItem;
    this.skuItem = skuItem;
    this.statusText = statusText;
    this.sectionOne = sectionOne;
    this.notesItem = notesItem;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.previewItem = previewItem;
    this.extraItem = extraItem;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
