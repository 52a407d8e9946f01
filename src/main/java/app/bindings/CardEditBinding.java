/*
 * Holds references to an already inflated card layout: a CardWidget root, an EditTextWidget and a
 * second CardWidget, all passed in by the caller and stored as final fields.
 */
package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;

import com.ecwid.android.general.base.views.CardWidget;
import com.ecwid.android.uikit.widgets.editwidgets.EditTextWidget;

import androidx.viewbinding.ViewBinding;

public final class CardEditBinding implements ViewBinding {
  @NonNull
  public final CardWidget rootView;

  @NonNull
  public final EditTextWidget editGiftName;

  @NonNull
  public final CardWidget field;

  public CardEditBinding(@NonNull CardWidget rootView, @NonNull EditTextWidget editGiftName,
      @NonNull CardWidget field) {
    this.rootView = rootView;
    this.editGiftName = editGiftName;
    this.field = field;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // getRoot returns rootView rather than field, even though both are CardWidget.
    return rootView;
  }
}
