/*
 * Shows coupon rows from a paged list controller in a RecyclerView. Each bound row gets the coupon
 * name, its discount formatted from value and type, and a check icon that is visible when the name
 * is in selectedNames. A tap passes the coupon to the listener through a CouponClickListener.
 * setSelectedCoupons replaces the name list, and dataSource must be set before any rows appear,
 * since a null source gives a count of zero.
 */
package app.orders.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.bindings.ViewBlank;
import app.di10.LayoutIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.ionos.ecommerce.R;
import app.format.FormatterRegistry;
import app.paging.list.PagedListController;
import app.views.ViewUtils;

import com.ecwid.android.ui.order.FilterOrdersCouponItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilterCouponAdapter extends RecyclerView.Adapter {
    /**
     * Receives the tapped coupon; CouponClickListener calls it through this field.
     */
    public final Function1<? super FilterOrdersCouponItem, Unit> listener;
    /**
     * Selection is tracked by coupon name, so two coupons that share a name show the same check
     * state.
     */
    public final ArrayList selectedNames;
    public PagedListController<FilterOrdersCouponItem, ?> dataSource;

    public FilterCouponAdapter(Function1<? super FilterOrdersCouponItem, Unit> listener) {
        this.listener = listener;
        this.selectedNames = new ArrayList();
    }

    /**
     * Names are collected into a new list before the old ones are cleared. Coupons with a null
     * name are skipped, so [A, unnamed, B] leaves [A, B]. Check icons change only when rows are
     * next bound.
     */
    public final void setSelectedCoupons(ArrayList coupons) {
        ArrayList newNames = new ArrayList();
        Iterator it = coupons.iterator();
        while (it.hasNext()) {
            String str = ((FilterOrdersCouponItem) it.next()).name;
            if (str != null) {
                newNames.add(str);
            }
        }
        this.selectedNames.clear();
        this.selectedNames.addAll(newNames);
    }

    @Override
    public final int getItemCount() {
        PagedListController<FilterOrdersCouponItem, ?> pagedListController = this.dataSource;
        // With a source set, the count is the pager's current size.
        return pagedListController != null ? pagedListController.pager.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CouponViewHolder holder = (CouponViewHolder) viewHolder;
        FilterOrdersCouponItem coupon;
        PagedListController<FilterOrdersCouponItem, ?> pagedListController = this.dataSource;
        // An unset source or a null item clears the row and returns early, so a recycled holder
        // shows nothing from before.
        if (pagedListController == null || (coupon = pagedListController.pager.get(position)) == null) {
            holder.nameView.setText("");
            holder.typeView.setText("");
            ViewUtils.setVisibleOrInvisible(holder.checkedIcon, false);
            holder.root.setOnClickListener(null);
            return;
        }
        ConstraintLayout constraintLayout = holder.root;
        TextView textView = holder.nameView;
        String str = coupon.name;
        textView.setText(str);
        TextView textView2 = holder.typeView;
        String strFormat = FormatterRegistry.discountCouponFormatter.formatDiscount(coupon.value, coupon.type);
        textView2.setText(strFormat);
        ImageView imageView = holder.checkedIcon;
        FilterCouponAdapter filterCouponAdapter = holder.outer;
        // A coupon with a null name is never checked, because nulls are never added to
        // selectedNames.
        ViewUtils.setVisibleOrInvisible(imageView, filterCouponAdapter.selectedNames.contains(str));
        // A new listener replaces the one from any earlier bind of this holder.
        constraintLayout.setOnClickListener(new CouponClickListener(filterCouponAdapter, coupon));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_filter_orders_coupon, parent, false);
        // Each lookup keeps its id so a missing view can be reported by resource name
        int id = R.id.item_filter_orders_coupon_checked_icon;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.item_filter_orders_coupon_name;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.item_filter_orders_coupon_type;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    ViewBlank viewBlank = new ViewBlank(constraintLayout, imageView, constraintLayout, textView, textView2);
                    return new CouponViewHolder(viewBlank);
                }
            }
        }
        // id still holds the lookup that failed, so the message names the first missing child. For
        // example, if the icon is found but the name view is not, it names the name view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Caches the row's views from the binding so that binding needs no lookups; outer gives bind
     * code access to the adapter's selection and listener.
     */
    public final class CouponViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkedIcon;
        public final ConstraintLayout root;
        public final TextView nameView;
        public final TextView typeView;
        public final FilterCouponAdapter outer;

        public CouponViewHolder(ViewBlank binding) {
            super(binding.root);
            this.outer = FilterCouponAdapter.this;
            ConstraintLayout constraintLayout = binding.layout;
            this.root = constraintLayout;
            this.nameView = binding.nameView;
            this.typeView = binding.typeView;
            this.checkedIcon = binding.checkedIcon;
        }
    }
}
