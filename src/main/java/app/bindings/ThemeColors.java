package app.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Typed handles to the card of the orders filters (layout view_orders_filters) that asks to enable
 * push notifications: the card and its dismiss and enable buttons.
 */
public final class ThemeColors implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout notificationsCard;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final MaterialButton enableButton;

  public ThemeColors(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout notificationsCard,
      @NonNull MaterialButton dismissButton, @NonNull MaterialButton enableButton) {
    this.rootView = rootView;
    this.notificationsCard = notificationsCard;
    this.dismissButton = dismissButton;
    this.enableButton = enableButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
