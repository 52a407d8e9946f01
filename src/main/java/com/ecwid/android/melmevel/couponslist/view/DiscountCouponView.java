/*
 * Self-inflating FrameLayout row for one discount coupon. The content pane has a swipe layout that
 * pulls action buttons out from the right edge. The setters fill in name, code and status text and
 * hide the name when it matches the code. setActive switches which action buttons show and dims
 * the text of inactive coupons. Every click listener receives the shared ClickHandlers holder,
 * whose listener fields are not assigned anywhere in this class.
 */
package com.ecwid.android.melmevel.couponslist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

import app.couponslist.CouponClickListener;
import app.couponslist.CouponPrimaryClickListener;
import app.couponslist.CouponSecondaryClickListener;
import app.couponslist.CouponShareActionListener;
import app.couponslist.CouponUseActionListener;

import app.melmevel.form.CouponStatusList;

import com.ionos.ecommerce.R;

import app.domain.ClickHandler;

import io.sentry.o4_2;

import kotlin.text.StringsKt;

import app.reports.ReportsRefreshListener;


public class DiscountCouponView extends FrameLayout {
  /**
   * Field initializers run before the constructor body, so handlers already exists when initViews
   * passes it to the click listeners.
   */
  public final ClickHandlers handlers = new ClickHandlers();
  public SwipeLayout swipeLayout;
  public View actionsView;
  public View contentView;
  public TextView nameView;
  public TextView codeView;
  public TextView activeView;
  public TextView summaryView;
  public View startButton;
  public View shareButton;
  public View pauseButton;

  /**
   * Only the XML-inflation constructors exist. Both call initViews, so every view field is set
   * once construction finishes.
   */
  public DiscountCouponView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public DiscountCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  @Override
  public void setSelected(boolean isSelected) {
    // Forwards only to contentView and does not call super, so the FrameLayout's own selected
    // state never changes.
    this.contentView.setSelected(isSelected);
  }

  public void setCouponName(String name) {
    this.nameView.setText(name);
    // Both setters recheck visibility, so the name and the code can be set in either order.
    updateNameVisibility();
  }

  public void setCouponCode(String couponCode) {
    this.codeView.setText(couponCode);
    updateNameVisibility();
  }

  public void setStatus(DiscountCoupon.CouponStatus status) {
    // Statuses that CouponStatusList does not map fall back to the empty string resource.
    int statusText = R.string.empty_string;
    Integer integer = CouponStatusList.statusTextResIds.get(status);
    if (integer != null) {
      statusText = integer;
    }
    this.activeView.setText(statusText);
  }

  public void setActive(boolean active) {
    setActivated(active);
    // 8 is View.GONE and 0 is View.VISIBLE. An active coupon hides the status label and the start
    // button, shows share and pause, and uses full opacity. An inactive coupon does the reverse
    // and dims all four text views to 0.5.
    this.activeView.setVisibility(active ? 8 : 0);
    this.startButton.setVisibility(active ? 8 : 0);
    this.shareButton.setVisibility(active ? 0 : 8);
    this.pauseButton.setVisibility(active ? 0 : 8);
    this.nameView.setAlpha(active ? 1.0f : 0.5f);
    this.codeView.setAlpha(active ? 1.0f : 0.5f);
    this.activeView.setAlpha(active ? 1.0f : 0.5f);
    this.summaryView.setAlpha(active ? 1.0f : 0.5f);
  }

  public final void initViews(Context context) {
    View rootView = inflate(context, R.layout.discount_coupon, this);
    this.swipeLayout = (SwipeLayout) rootView.findViewById(R.id.swipe_layout);
    this.actionsView = rootView.findViewById(R.id.coupon_actions);
    this.contentView = rootView.findViewById(R.id.coupon_content);
    this.nameView = (TextView) rootView.findViewById(R.id.coupon_name);
    this.codeView = (TextView) rootView.findViewById(R.id.coupon_code);
    this.activeView = (TextView) rootView.findViewById(R.id.coupon_active);
    this.summaryView = (TextView) rootView.findViewById(R.id.coupon_summary);
    this.startButton = rootView.findViewById(R.id.coupon_start_button);
    this.shareButton = rootView.findViewById(R.id.coupon_share_button);
    this.pauseButton = rootView.findViewById(R.id.coupon_pause_button);
    // The actions view is registered as the right-edge drag target and pulled out beside the
    // content.
    this.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
    this.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, this.actionsView);
    // All four listeners share the same handlers holder, so assigning its fields later takes
    // effect without rebinding.
    this.contentView.setOnClickListener(new ClickHandler(this.handlers, 1));
    this.startButton.setOnClickListener(new CouponPrimaryClickListener(this.handlers));
    this.shareButton.setOnClickListener(new CouponSecondaryClickListener(this.handlers));
    this.pauseButton.setOnClickListener(new CouponClickListener(this.handlers, 0));
  }

  public final void updateNameVisibility() {
    // The comparison ignores case. For example, name "sale10" with code "SALE10" hides the name,
    // while name "Summer" with code "SALE10" shows it.
    boolean areEqual = StringsKt.equals(String.valueOf(this.codeView.getText()), String.valueOf(this.nameView.getText()), true);
    this.nameView.setVisibility(!areEqual ? 0 : 8);
  }

  public final class ClickHandlers {
    /** The row these handlers belong to; click listeners close its swipe layout. */
    public final DiscountCouponView view = DiscountCouponView.this;
    public CouponShareActionListener contentHandler;
    public CouponUseActionListener actionsHandler;
    public ReportsRefreshListener analyticsTracker;
    public o4_2 sentryHub;
  }
}
