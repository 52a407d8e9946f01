/*
 * Binds the category row's views. bind looks up each required child by id under the given root,
 * then either builds the binding or throws, naming the id it could not find.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ecwid.android.uikit.widgets.layouts.ListItemWidget;
import com.ionos.ecommerce.R;

/**
 * Typed handles to the category row of the products list (item_products_list_category).
 */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListItemWidget widget;

  @NonNull
  public final Space space;

  public CategoryItemBinding(@NonNull LinearLayout rootView, @NonNull ListItemWidget widget,
      @NonNull Space space) {
    this.rootView = rootView;
    this.widget = widget;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View root) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id always holds the
    // id tried last, so the message names the view that was missing; for example, if widget is
    // found but space is not, id is R.id.space when the block breaks.
    missingId: {
      id = R.id.widget;
      ListItemWidget widget = ViewBindings.findChildViewById(root, id);
      if (widget == null) {
        break missingId;
      }
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(root, id);
      if (space == null) {
        break missingId;
      }
      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException here.
      return new CategoryItemBinding((LinearLayout) root, widget, space);
    }
    // getResourceName turns the numeric id back into its resource name, so the message can say
    // which view is missing.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
