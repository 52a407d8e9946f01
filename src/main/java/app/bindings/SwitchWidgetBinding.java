/*
 * Inflates the switch widget layout, adds it to a SwitchWidget parent, and binds the layout's
 * SwitchCompat and title TextWidget. inflate looks up the children by ID in the inflated root and
 * throws a NullPointerException naming the first one that is missing.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.ecwid.android.general.base.views.TextWidget;
import com.ecwid.android.uikit.widgets.SwitchWidget;
import com.ecwid.android.uikit.widgets.WidgetsGroup;
import androidx.viewbinding.ViewBindings;
import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import androidx.viewbinding.ViewBinding;

public final class SwitchWidgetBinding implements ViewBinding {
  public final WidgetsGroup rootView;

  public final SwitchCompat switchView;

  public final TextWidget titleWidget;

  public SwitchWidgetBinding(WidgetsGroup rootView,
      SwitchCompat switchView, TextWidget titleWidget) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.titleWidget = titleWidget;
  }

  @Override
  public View getRoot() {
    return rootView;
  }


  public static SwitchWidgetBinding inflate(LayoutInflater inflater,
                                            SwitchWidget parent) {
    // With attachToRoot false, the parent's layout params still apply and the call returns the new
    // root itself; the next line then adds that root explicitly.
    View root = inflater.inflate(LayoutIds.v_switch_widget, parent, false);
    parent.addView(root);
    int id;
    missingId: {
      id = R.id.switch_view;
      SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(root, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextWidget titleWidget = (TextWidget) ViewBindings.findChildViewById(root, id);
      if (titleWidget == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a WidgetsGroup; any other type throws
      // ClassCastException here.
      return new SwitchWidgetBinding((WidgetsGroup) root, switchView, titleWidget);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
