/*
 * Inflates the order filters layout into a given OrderFastFiltersItemView, finds each required
 * child by resource id, and returns a binding that holds them. Lookups run as one chain of nested
 * null checks: first the notification card and five views inside it, then five FastFilterItemView
 * widgets and a RecyclerView under the root. The card's layout and buttons are combined into one
 * ThemeColors object before the filter lookups begin. The first lookup that returns null ends the
 * chain, and the resource name of the id that failed goes into a NullPointerException.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.di10.LayoutIds;
import com.ionos.ecommerce.R;
import androidx.viewbinding.ViewBindings;

import com.ecwid.android.orders.list.view.OrderFastFiltersItemView;
import com.ecwid.android.uikit.widgets.FastFilterItemView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class OrderFastFiltersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built in inflate from the notification card's ConstraintLayout and its dismiss and enable
   * buttons.
   */
  @NonNull
  public final ThemeColors paymentNotificationCardHolder;

  @NonNull
  public final FastFilterItemView pickFilterWidget;

  @NonNull
  public final FastFilterItemView pickupStatusFilterWidget;

  @NonNull
  public final FastFilterItemView pmNotPaidFilterWidget;

  @NonNull
  public final FastFilterItemView pmPaidFilterWidget;

  @NonNull
  public final RecyclerView savedFiltersListRecyclerView;

  @NonNull
  public final FastFilterItemView shippingStatusFilterWidget;

  public OrderFastFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull ThemeColors paymentNotificationCardHolder,
      @NonNull FastFilterItemView pickFilterWidget,
      @NonNull FastFilterItemView pickupStatusFilterWidget,
      @NonNull FastFilterItemView pmNotPaidFilterWidget,
      @NonNull FastFilterItemView pmPaidFilterWidget,
      @NonNull RecyclerView savedFiltersListRecyclerView,
      @NonNull FastFilterItemView shippingStatusFilterWidget) {
    this.rootView = rootView;
    this.paymentNotificationCardHolder = paymentNotificationCardHolder;
    this.pickFilterWidget = pickFilterWidget;
    this.pickupStatusFilterWidget = pickupStatusFilterWidget;
    this.pmNotPaidFilterWidget = pmNotPaidFilterWidget;
    this.pmPaidFilterWidget = pmPaidFilterWidget;
    this.savedFiltersListRecyclerView = savedFiltersListRecyclerView;
    this.shippingStatusFilterWidget = shippingStatusFilterWidget;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the inflated root is added to it here. addView runs before any
   * lookup, so when a required view is missing the exception is thrown with the root already
   * attached to parent.
   */
  @NonNull
  public static OrderFastFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull OrderFastFiltersItemView parent) {
    // With attachToParent false, inflate returns the new root itself instead of parent, while
    // still using parent to build the root's layout parameters.
    View root = inflater.inflate(LayoutIds.view_orders_filters, parent, false);
    parent.addView(root);
    // id holds the most recent root-level id looked up, so the shared error at the bottom can name
    // whichever of those views was missing.
    int id;
    // The labelled block lets a failed filter lookup jump straight to the shared error below. A
    // missing card child throws from inside the block instead.
    missingId: {
      View notifications_card_view;
      id = R.id.notifications_card_view;
      // findChildViewById looks below root for the id; a null here skips the whole branch, and the
      // error then names the card's own id.
      notifications_card_view = ViewBindings.findChildViewById(root, id);
      if (notifications_card_view != null) {
        // Views inside the notification card are reported against the card itself
        int cardId = R.id.view_push_notifications_enable_button_widget_dismiss;
        // The card is cast to ConstraintLayout, so a different view type under this id throws
        // ClassCastException rather than the missing-view error.
        ConstraintLayout view_push_notifications_enable = (ConstraintLayout) notifications_card_view;
        MaterialButton view_push_notifications_enable_button_widget_dismiss = (MaterialButton) ViewBindings.findChildViewById(notifications_card_view, cardId);
        // Each card child is checked in turn. cardId is set just before every lookup, so a null
        // leaves it naming exactly the view that was not found.
        if (view_push_notifications_enable_button_widget_dismiss != null) {
          cardId = R.id.view_push_notifications_enable_button_widget_enable;
          MaterialButton view_push_notifications_enable_button_widget_enable = (MaterialButton) ViewBindings.findChildViewById(notifications_card_view, cardId);
          if (view_push_notifications_enable_button_widget_enable != null) {
            cardId = R.id.view_push_notifications_enable_image_view;
            ImageView view_push_notifications_enable_image_view = (ImageView) ViewBindings.findChildViewById(notifications_card_view, cardId);
            if (view_push_notifications_enable_image_view != null) {
              cardId = R.id.view_push_notifications_enable_text_view_content;
              TextView view_push_notifications_enable_text_view_content = (TextView) ViewBindings.findChildViewById(notifications_card_view, cardId);
              if (view_push_notifications_enable_text_view_content != null) {
                cardId = R.id.view_push_notifications_enable_text_view_title;
                TextView view_push_notifications_enable_text_view_title = (TextView) ViewBindings.findChildViewById(notifications_card_view, cardId);
                if (view_push_notifications_enable_text_view_title != null) {
                  // Created only after all five card children were found; it takes the card layout
                  // and then the dismiss and enable buttons.
                  ThemeColors paymentNotificationCardHolder = new ThemeColors(view_push_notifications_enable, view_push_notifications_enable, view_push_notifications_enable_button_widget_dismiss, view_push_notifications_enable_button_widget_enable);
                  // From here lookups go back to root and to id, so a missing filter widget is
                  // named through root's resources.
                  id = R.id.view_orders_filter_for_pickup_item;
                  FastFilterItemView pickFilterWidget = (FastFilterItemView) ViewBindings.findChildViewById(root, id);
                  if (pickFilterWidget != null) {
                    id = R.id.view_orders_filter_fulfillment_item;
                    FastFilterItemView pickupStatusFilterWidget = (FastFilterItemView) ViewBindings.findChildViewById(root, id);
                    if (pickupStatusFilterWidget != null) {
                      id = R.id.view_orders_filter_not_paid_item;
                      FastFilterItemView pmNotPaidFilterWidget = (FastFilterItemView) ViewBindings.findChildViewById(root, id);
                      if (pmNotPaidFilterWidget != null) {
                        id = R.id.view_orders_filter_paid_item;
                        FastFilterItemView pmPaidFilterWidget = (FastFilterItemView) ViewBindings.findChildViewById(root, id);
                        if (pmPaidFilterWidget != null) {
                          id = R.id.view_orders_filter_saved_filters;
                          RecyclerView savedFiltersListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
                          if (savedFiltersListRecyclerView != null) {
                            id = R.id.view_orders_filter_shipped_item;
                            FastFilterItemView shippingStatusFilterWidget = (FastFilterItemView) ViewBindings.findChildViewById(root, id);
                            if (shippingStatusFilterWidget != null) {
                              // Reached only when all twelve lookups succeeded. The root is cast
                              // to LinearLayout, so the layout's top view must be one.
                              return new OrderFastFiltersBinding((LinearLayout) root, paymentNotificationCardHolder, pickFilterWidget, pickupStatusFilterWidget, pmNotPaidFilterWidget, pmPaidFilterWidget, savedFiltersListRecyclerView, shippingStatusFilterWidget);
                            }
                          }
                        }
                      }
                    }
                  }
                  // A null from any of the six root-level lookups lands here and leaves the block,
                  // with id still holding the failed id.
                  break missingId;
                }
              }
            }
          }
        }
        // Reached only when a card child was missing. For example, if the enable button is absent,
        // cardId was set to its id just before the failed lookup, so the message names that
        // button.
        String missingId = notifications_card_view.getResources().getResourceName(cardId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Reached when the card itself or any filter widget is missing; getResourceName turns id into
    // a package:type/entry name for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
