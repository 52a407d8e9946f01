/*
 * Inflates the catalog limits layout, attaches it to the given CatalogLimitsView, then finds the
 * two dropdown widgets by id and wraps them with the root in a binding. The lookups run one after
 * another inside a labeled block, and the first view that is not found breaks out of it. The id
 * that was being searched for then names that view in a NullPointerException.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import com.ecwid.android.melmevel.details.view.components.CatalogLimitsView;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CatalogLimitsBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DropdownWidget categoriesDropdown;

  @NonNull
  public final DropdownWidget productsDropdown;

  public CatalogLimitsBinding2(@NonNull LinearLayout rootView,
      @NonNull DropdownWidget categoriesDropdown, @NonNull DropdownWidget productsDropdown) {
    this.rootView = rootView;
    this.categoriesDropdown = categoriesDropdown;
    this.productsDropdown = productsDropdown;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogLimitsBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull CatalogLimitsView parent) {
    // Passing parent with attachToRoot false lets the root's layout attributes be resolved against
    // parent without adding it yet.
    View root = inflater.inflate(LayoutIds.v_catalog_limits, parent, false);
    // The root is added by hand here, before any lookup, so it stays in parent even if a later
    // lookup throws.
    parent.addView(root);

    int id;
    // Each step sets id before its lookup, so on a break id still holds the view that was not
    // found: if the categories dropdown exists but the products one does not, the message names
    // R.id.products_text_view.
    missingId: {
      id = R.id.categories_text_view;
      DropdownWidget categoriesDropdown = (DropdownWidget) ViewBindings.findChildViewById(root, id);
      if (categoriesDropdown == null) {
        break missingId;
      }

      id = R.id.products_text_view;
      DropdownWidget productsDropdown = (DropdownWidget) ViewBindings.findChildViewById(root, id);
      if (productsDropdown == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CatalogLimitsBinding2((LinearLayout) root, categoriesDropdown, productsDropdown);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
