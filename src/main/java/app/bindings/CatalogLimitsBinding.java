/*
 * Binds a LinearLayout root to the CatalogLimitsView it contains, exposing the view through a
 * final field and the root through getRoot.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ecwid.android.melmevel.details.view.components.CatalogLimitsView;
import com.ecwid.android.uikit.widgets.dropdown.DropdownWidget;
import com.ecwid.android.uikit.widgets.editwidgets.DecimalEditTextWidget;

import androidx.viewbinding.ViewBinding;

public final class CatalogLimitsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CatalogLimitsView viewLimitsView;

  public CatalogLimitsBinding(@NonNull LinearLayout rootView,
      @NonNull CatalogLimitsView viewLimitsView, @NonNull DropdownWidget widgetSpinner0,
      @NonNull DecimalEditTextWidget widgetSpinner1, @NonNull DropdownWidget widgetSpinner2) {
    this.rootView = rootView;
    // The limits view is reached through this field; the LinearLayout is what getRoot hands back
    // for attaching to a parent.
    this.viewLimitsView = viewLimitsView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
