/*
 * Inflates the front-page category item layout with no parent and binds its two required children.
 * One child is an included layout, bound through SelectableCategoryItemBinding.bind, and the other
 * is a FrameLayout container. Lookups run in order inside a labeled block; the first missing view
 * breaks out and is named in a NullPointerException.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class FrontPageCategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SelectableCategoryItemBinding categoryItem;

  @NonNull
  public final FrameLayout linearContainer;

  public FrontPageCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableCategoryItemBinding categoryItem, @NonNull FrameLayout linearContainer) {
    this.rootView = rootView;
    this.categoryItem = categoryItem;
    this.linearContainer = linearContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrontPageCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout parameters from the XML are not applied, so whoever
    // adds the root to a parent must supply them.
    View root = inflater.inflate(LayoutIds.v_front_page_category_item, null, false);

    int id;
    missingId: {
      // id is set before each lookup so that on a break it names the view that was not found.
      id = R.id.v_front_include;
      View vFrontInclude = ViewBindings.findChildViewById(root, id);
      if (vFrontInclude == null) {
        break missingId;
      }
      // The included layout's children are checked inside bind; a missing one throws its own
      // NullPointerException there, before the container below is even looked up.
      SelectableCategoryItemBinding binding_vFrontInclude = SelectableCategoryItemBinding.bind(vFrontInclude);

      id = R.id.v_front_page_linear_layout_container;
      FrameLayout linearContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
      if (linearContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new FrontPageCategoryItemBinding((LinearLayout) root, binding_vFrontInclude,
          linearContainer);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
