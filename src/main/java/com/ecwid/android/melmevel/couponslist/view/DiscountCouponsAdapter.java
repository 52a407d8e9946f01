/*
 * Adapts a paged list of discount coupons to a RecyclerView with single selection. Rows are bound
 * from the PagedListController's pager. A position whose coupon is not loaded shows and dispatches
 * a shared placeholder coupon and gets a synthetic id, so stable ids keep working. On larger
 * screens, the row highlight comes from the coupons view model's details cache, whose key is
 * compared with the bound coupon's id. View holders wire the coupon view's click handlers, and
 * CouponClickDispatcher turns a position into a coupon for the listener it is given. The coupons
 * controller must be set before rows are bound or dispatched.
 */
package com.ecwid.android.melmevel.couponslist.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SelectionAdapter;

import app.selection.SelectionMode;

import app.cache2.SingleEntryCache;

import com.ecwid.android.data.melmevel.objects.DiscountCoupon;

import app.format.FormatterRegistry;

import injection.KoinInjection;

import io.sentry.o4_2;

import java.math.BigDecimal;
import java.util.Date;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

import app.couponslist.ActivateCouponListener;
import app.couponslist.CouponSelectedListener;
import app.couponslist.CouponShareActionListener;
import app.couponslist.CouponUseActionListener;
import app.couponslist.PauseCouponListener;
import app.couponslist.ShareCouponListener;

import app.paging.list.PagedListController;

import app.reports.ReportsRefreshListener;

import com.ionos.ecommerce.R;

import app.transition2.DeviceUtils;

import actions.CouponsViewModel;

public final class DiscountCouponsAdapter extends SelectionAdapter<RecyclerView.ViewHolder> {
    /**
     * Null until assigned. getItemCount treats null as an empty list, while the other item methods
     * need it to be set.
     */
    public PagedListController<DiscountCoupon, ?> coupons;
    /**
     * Holds the listeners for coupon actions; each dispatch looks up the coupon at the given
     * position.
     */
    public final CouponClickDispatcher dispatcher;
    /**
     * Injected lazily, so the view model is first obtained when a bind on a larger screen reads
     * the details cache.
     */
    public final Lazy<CouponsViewModel> viewModel;
    /**
     * Placeholder coupon that is shown and dispatched for positions whose page has not loaded.
     */
    public final DiscountCoupon placeholderCoupon;

    public final class CouponClickDispatcher {
        public CouponSelectedListener selectedListener;
        public ActivateCouponListener activateListener;
        public PauseCouponListener pauseListener;
        public ShareCouponListener shareListener;

        public final void dispatchCoupon(int position, OnCouponSelectedListener listener) {
            // A null listener, or position -1 (RecyclerView's NO_POSITION), does nothing.
            if (listener == null || position == -1) {
                return;
            }
            Object obj = DiscountCouponsAdapter.this.coupons.pager.getItem(position);
            Object placeholderCoupon = DiscountCouponsAdapter.this.placeholderCoupon;
            Object coupon = obj;
            // An unloaded position yields null from the pager and is reported as the placeholder
            // coupon, so listeners never receive null.
            if (obj == null) {
                coupon = placeholderCoupon;
            }
            listener.onCouponSelected((DiscountCoupon) coupon);
        }
    }

    public DiscountCouponsAdapter() {
        this.dispatcher = new CouponClickDispatcher();
        this.viewModel = KoinInjection.injectLazy(CouponsViewModel.class);
        DiscountCoupon.DiscountType discountType = DiscountCoupon.DiscountType.UNDEFINED;
        DiscountCoupon.CouponStatus couponStatus = DiscountCoupon.CouponStatus.UNDEFINED;
        BigDecimal ZERO = BigDecimal.ZERO;
        DiscountCoupon.UsesLimit usesLimit = DiscountCoupon.UsesLimit.UNLIMITED;
        DiscountCoupon.CustomerType customerType = DiscountCoupon.CustomerType.ALL_CUSTOMERS;
        DiscountCoupon.Limitations limitations = new DiscountCoupon.Limitations(CollectionsKt.emptyList(), CollectionsKt.emptyList());
        Date date = new Date(0L);
        Date date2 = new Date(0L);
        // Placeholder values: id -1, empty name and code, undefined type and status, zero amounts,
        // both dates at the epoch, unlimited uses, all customers, and empty limitation lists.
        this.placeholderCoupon = new DiscountCoupon(-1L, "", "", discountType, couponStatus, ZERO, date, date2, null, null, ZERO, usesLimit, customerType, 0L, limitations);
        // Stable ids depend on getItemId giving every position a lasting id, including positions
        // that are not yet loaded.
        setHasStableIds(true);
        getSelection().setMode(SelectionMode.Single);
    }

    @Override
    public final int getItemLayout(int viewType) {
        return R.id.swipe_layout;
    }

    @Override
    public final int getItemCount() {
        PagedListController<DiscountCoupon, ?> pagedListController = this.coupons;
        // The size comes from the pager and can include positions whose coupons are not loaded
        // yet.
        return pagedListController != null ? pagedListController.pager.getSize() : 0;
    }

    @Override
    public final long getItemId(int position) {
        // An unloaded position reports its own id, kept clear of coupon ids.
        Object obj = this.coupons.pager.getItem(position);
        if (obj == null) {
            // Example: unloaded position 3 gets Long.MIN_VALUE + 3, a different negative id for
            // each position.
            return Long.MIN_VALUE + position;
        }
        return ((DiscountCoupon) obj).couponId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CouponViewHolder couponViewHolder = (CouponViewHolder) holder;
        Object item = this.placeholderCoupon;
        Object obj = this.coupons.pager.getItem(position);
        if (obj != null) {
            item = obj;
        }
        DiscountCoupon coupon = (DiscountCoupon) item;
        long couponId = coupon.couponId;
        Context context = couponViewHolder.itemView.getContext();
        boolean selected = false;
        // On phones and small tablets no row is shown as selected. Larger screens highlight the
        // coupon whose id equals the key of the details cache.
        if (DeviceUtils.isPhoneOrSmallTablet(context)) {
            selected = false;
        } else {
            SingleEntryCache singleEntryCache = this.viewModel.getValue().couponDetailsCache;
            // The key is read while holding the cache's lock. A null key matches no coupon, so no
            // row is highlighted.
            synchronized (singleEntryCache.lock) {
                obj = singleEntryCache.key;
            }
            Long selectedId = (Long) obj;
            if (selectedId != null && couponId == selectedId.longValue()) {
                selected = true;
            }
        }
        couponViewHolder.couponView.setSelected(selected);
        couponViewHolder.couponView.setCouponName(coupon.name);
        couponViewHolder.couponView.setCouponCode(coupon.uniqueCouponCode);
        couponViewHolder.couponView.setStatus(coupon.status);
        couponViewHolder.couponView.summaryView.setText(FormatterRegistry.discountCouponFormatter.formatDiscount(coupon.discount, coupon.discountType));
        couponViewHolder.couponView.setActive(coupon.status == DiscountCoupon.CouponStatus.ACTIVE);
        // Swiping is enabled only for ACTIVE or PAUSED coupons; other statuses, including the
        // placeholder's UNDEFINED, cannot be swiped.
        couponViewHolder.couponView.swipeLayout.setSwipeEnabled(coupon.status == DiscountCoupon.CouponStatus.ACTIVE || coupon.status == DiscountCoupon.CouponStatus.PAUSED);
        // Runs after the view's own fields are set, so the selection helper applies its state
        // last.
        getSelection().onBind(position, couponViewHolder.couponView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated without being attached, because RecyclerView adds them to the parent
        // itself.
        return new CouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.discount_coupon_list_item, parent, false));
    }

    public final class CouponViewHolder extends RecyclerView.ViewHolder {
        public final DiscountCouponView couponView;

        public CouponViewHolder(View view) {
            super(view);
            DiscountCouponView discountCouponView = (DiscountCouponView) view.findViewById(R.id.coupon_view);
            this.couponView = discountCouponView;
            // Each of the four click handlers is built once, with this holder, when the holder is
            // created, and it stays with the holder across rebinds.
            DiscountCouponView.ClickHandlers clickHandlers = discountCouponView.handlers;
            clickHandlers.contentHandler = new CouponShareActionListener(this);
            clickHandlers.actionsHandler = new CouponUseActionListener(this);
            clickHandlers.sentryHub = new o4_2(this);
            clickHandlers.analyticsTracker = new ReportsRefreshListener(this);
        }
    }

    /**
     * Callback used by dispatchCoupon; it receives either a loaded coupon or the placeholder,
     * never null.
     */
    public interface OnCouponSelectedListener {
        void onCouponSelected(DiscountCoupon discountCoupon);
    }
}
