/*
 * Inflates the passcode settings layout into a ChangePassCodeView and gathers its error text,
 * keypad, passcode display and two text widgets into final fields. inflate attaches the layout
 * first, then looks up each child by ID in a fixed order. The first child that is absent stops the
 * search and is named by its resource name in a NullPointerException. The constructor only stores
 * what it is handed, so callers that use it directly must supply views that already exist.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ecwid.android.general.base.views.TextWidget;
import com.ecwid.android.passcode.view.ChangePassCodeView;
import com.ecwid.android.passcode.view.components.PassCodeKeyboard;
import com.ecwid.android.passcode.view.components.PassCodeView;
import androidx.viewbinding.ViewBindings;
import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import androidx.viewbinding.ViewBinding;

public final class PassCodeSettingsBinding implements ViewBinding {
  public final ViewGroup rootView;

  public final TextView errorMessage;

  public final PassCodeKeyboard keyboard;

  public final PassCodeView passCodeView;

  public final TextWidget viewPasscodeSettingsTextWidgetHint;

  public final TextWidget viewPasscodeSettingsTextWidgetInfo;

  public PassCodeSettingsBinding(ViewGroup rootView,
      TextView errorMessage, PassCodeKeyboard keyboard,
      PassCodeView passCodeView, TextWidget viewPasscodeSettingsTextWidgetHint,
      TextWidget viewPasscodeSettingsTextWidgetInfo) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.keyboard = keyboard;
    this.passCodeView = passCodeView;
    this.viewPasscodeSettingsTextWidgetHint = viewPasscodeSettingsTextWidgetHint;
    this.viewPasscodeSettingsTextWidgetInfo = viewPasscodeSettingsTextWidgetInfo;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  // Inflates the layout directly into the given view and binds its children.
  public static PassCodeSettingsBinding inflate(LayoutInflater inflater,
      ChangePassCodeView rootView) {
    // Passing rootView as the parent attaches the inflated children to it. The lookups below
    // therefore search rootView itself, and the binding's root is that view rather than a new one.
    inflater.inflate(LayoutIds.v_passcode_settings, rootView);
    // id holds the last ID tried, so after a break the error message names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block; the return inside it runs only when
    // all five children are found.
    missingId: {
      id = R.id.errorMessage;
      TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.passCodeKeyboard;
      PassCodeKeyboard keyboard = (PassCodeKeyboard) ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.passCodeView;
      PassCodeView passCodeView = (PassCodeView) ViewBindings.findChildViewById(rootView, id);
      if (passCodeView == null) {
        break missingId;
      }

      id = R.id.view_passcode_settings_text_widget_hint;
      TextWidget viewPasscodeSettingsTextWidgetHint = (TextWidget) ViewBindings.findChildViewById(rootView, id);
      if (viewPasscodeSettingsTextWidgetHint == null) {
        break missingId;
      }

      id = R.id.view_passcode_settings_text_widget_info;
      TextWidget viewPasscodeSettingsTextWidgetInfo = (TextWidget) ViewBindings.findChildViewById(rootView, id);
      if (viewPasscodeSettingsTextWidgetInfo == null) {
        break missingId;
      }

      return new PassCodeSettingsBinding(rootView, errorMessage, keyboard,
          passCodeView, viewPasscodeSettingsTextWidgetHint, viewPasscodeSettingsTextWidgetInfo);
    }
    // Example: if passCodeKeyboard is absent, id still equals R.id.passCodeKeyboard here, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
