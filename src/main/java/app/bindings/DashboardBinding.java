package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ecwid.android.features.lightspeedpayments.view.LightspeedPaymentsBannerView;
import com.ecwid.android.features.sitesettings.ui.sitecard.view.SiteCardView;
import com.ecwid.android.graceperiod.DashboardGracePeriodCard;
import com.ecwid.android.instagrampromo.DashboardInstagramPromoCard;
import com.ecwid.android.shopapp.banner.ShopAppBannerView;
import com.ecwid.android.ui.dashboard.rate.InquirerDialogView;
import com.ecwid.android.ui.dashboard.todoview.DashboardTodoView;
import com.ecwid.android.uikit.widgets.CardListWidget;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;
import bindings.SectionHeaderBinding;

public final class DashboardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * errorLayout, emptyLayout, screenProgress and rootView are all FrameLayout, so only their
   * position in the constructor keeps them apart; a swap compiles and binds the wrong view.
   */
  @NonNull
  public final FrameLayout errorLayout;

  @NonNull
  public final FloatingActionButton addProductButton;

  @NonNull
  public final DashboardGracePeriodCard gracePeriodCard;

  @NonNull
  public final DashboardInstagramPromoCard instagramPromoCard;

  @NonNull
  public final LightspeedPaymentsBannerView lightspeedPaymentsBanner;

  @NonNull
  public final LinearLayout todoLayout;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * The two RecyclerViews share a type. The constructor takes dashboardTodoList before
   * dashboardCardsList, and reversing them compiles but points each field at the other list.
   */
  @NonNull
  public final RecyclerView dashboardTodoList;

  @NonNull
  public final RecyclerView dashboardCardsList;

  /**
   * A FragmentContainerView, so this slot hosts a fragment rather than plain child views.
   */
  @NonNull
  public final FragmentContainerView dashboardTodo;

  @NonNull
  public final CardListWidget cardList;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ShopAppBannerView shopAppBanner;

  @NonNull
  public final SiteCardView siteCard;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * cell1 and cell2 are bindings, not views; reach their widgets through each nested binding's own
   * fields and its getRoot.
   */
  @NonNull
  public final SectionHeaderBinding cell1;

  @NonNull
  public final SectionHeaderBinding cell2;

  @NonNull
  public final InquirerDialogView inquirerDialog;

  @NonNull
  public final FrameLayout screenProgress;

  @NonNull
  public final DashboardTodoView todoView;

  /**
   * Many parameters share a type (FrameLayout, LinearLayout, RecyclerView, SectionHeaderBinding),
   * so callers must keep this exact order; the compiler only catches swaps between different
   * types.
   */
  public DashboardBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout errorLayout,
      @NonNull FloatingActionButton addProductButton,
      @NonNull DashboardGracePeriodCard gracePeriodCard,
      @NonNull DashboardInstagramPromoCard instagramPromoCard,
      @NonNull LightspeedPaymentsBannerView lightspeedPaymentsBanner,
      @NonNull LinearLayout todoLayout, @NonNull FrameLayout emptyLayout,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView dashboardTodoList,
      @NonNull RecyclerView dashboardCardsList, @NonNull FragmentContainerView dashboardTodo,
      @NonNull CardListWidget cardList, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout footerLayout, @NonNull ShopAppBannerView shopAppBanner,
      @NonNull SiteCardView siteCard, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SectionHeaderBinding cell1, @NonNull SectionHeaderBinding cell2,
      @NonNull InquirerDialogView inquirerDialog, @NonNull FrameLayout screenProgress,
      @NonNull DashboardTodoView todoView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.addProductButton = addProductButton;
    this.gracePeriodCard = gracePeriodCard;
    this.instagramPromoCard = instagramPromoCard;
    this.lightspeedPaymentsBanner = lightspeedPaymentsBanner;
    this.todoLayout = todoLayout;
    this.emptyLayout = emptyLayout;
    this.headerLayout = headerLayout;
    this.dashboardTodoList = dashboardTodoList;
    this.dashboardCardsList = dashboardCardsList;
    this.dashboardTodo = dashboardTodo;
    this.cardList = cardList;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.shopAppBanner = shopAppBanner;
    this.siteCard = siteCard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.inquirerDialog = inquirerDialog;
    this.screenProgress = screenProgress;
    this.todoView = todoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
