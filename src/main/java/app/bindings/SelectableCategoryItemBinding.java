/*
 * Binds an already inflated selectable category item view by finding its child views by id and
 * wrapping the kept ones in a binding. The lookups run in a fixed order inside a labeled block;
 * the first missing view breaks out and is named in a NullPointerException. Some views are
 * required to exist but are not stored. FrontPageCategoryItemBinding uses bind on its included
 * layout, so a failure here surfaces while that item is being inflated.
 */
package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ionos.ecommerce.R;
import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.general.base.views.HorizontalDivider;
import com.ecwid.android.uikit.widgets.GradientCircleWidget;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SelectableCategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The FrameLayout that wraps the checkbox.
   */
  @NonNull
  public final FrameLayout checkboxContainer;

  /**
   * AppCompatCheckBox used for the item's selected state.
   */
  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * GradientCircleWidget shown in the item.
   */
  @NonNull
  public final GradientCircleWidget gradientCircle;

  @NonNull
  public final HorizontalDivider divider;

  @NonNull
  public final ImageView iconImage;

  /**
   * The ConstraintLayout that holds the category content.
   */
  @NonNull
  public final ConstraintLayout categoryContainer;

  @NonNull
  public final TextView nameText;

  /**
   * TextView for the selected subcategory, kept separate from nameText.
   */
  @NonNull
  public final TextView selectedSubcategoryText;

  /**
   * Stores exactly what it is given; the bind method below is what guarantees every argument was
   * found in the view tree.
   */
  public SelectableCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout checkboxContainer, @NonNull AppCompatCheckBox checkBox,
      @NonNull GradientCircleWidget gradientCircle, @NonNull HorizontalDivider divider,
      @NonNull ImageView iconImage, @NonNull ConstraintLayout categoryContainer,
      @NonNull TextView nameText, @NonNull TextView selectedSubcategoryText) {
    this.rootView = rootView;
    this.checkboxContainer = checkboxContainer;
    this.checkBox = checkBox;
    this.gradientCircle = gradientCircle;
    this.divider = divider;
    this.iconImage = iconImage;
    this.categoryContainer = categoryContainer;
    this.nameText = nameText;
    this.selectedSubcategoryText = selectedSubcategoryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Works on an existing view instead of inflating, so it suits included layouts. Each lookup
   * searches under rootView, and the first one that returns null stops the bind.
   */
  @NonNull
  public static SelectableCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup; after a break it holds the first id, in this order,
      // that was not found. If the checkbox container and the divider are both missing, only the
      // container is reported.
      id = R.id.view_selectable_category_item_checkbox_container;
      FrameLayout checkboxContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.view_selectable_category_item_checkbox_select;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.view_selectable_category_item_frame_layout_icon_container;
      // The icon container must be present or the bind fails, but it is not passed to the
      // constructor.
      FrameLayout iconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.view_selectable_category_item_gradient_circle_widget;
      GradientCircleWidget gradientCircle = (GradientCircleWidget) ViewBindings.findChildViewById(rootView, id);
      if (gradientCircle == null) {
        break missingId;
      }

      id = R.id.view_selectable_category_item_horizontal_divider;
      HorizontalDivider divider = (HorizontalDivider) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_selectable_category_item_image_view_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.view_selectable_category_item_linear_layout_category_container;
      ConstraintLayout categoryContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.view_selectable_category_item_swipe_layout;
      // Like the icon container, the swipe layout is required here yet not kept in a field.
      SwipeLayout swipeLayout = (SwipeLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.view_selectable_category_item_text_view_category_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_selectable_category_item_view_selected_subcategory_name;
      TextView selectedSubcategoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedSubcategoryText == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other type throws ClassCastException.
      return new SelectableCategoryItemBinding((LinearLayout) rootView, checkboxContainer, checkBox,
          gradientCircle, divider, iconImage, categoryContainer, nameText, selectedSubcategoryText);
    }
    // getResourceName gives the full resource name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
