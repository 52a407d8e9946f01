/*
 * Shows report dashboard rows in a RecyclerView: items holds one entry per row, possibly null, and
 * getItemCount follows its size. onCreateViewHolder inflates the row layout and checks that the
 * growth, title and value text views exist, and the holder then keeps them. onBindViewHolder fills
 * those views from the entry at the position, using the lazily resolved formatter for labels and
 * colors. It also sets a click listener that passes the entry's type to onItemClick, while a null
 * entry gives a blank row that cannot be clicked.
 */
package app.dashboard3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.reports.res.IdRes;
import app.reports.res.LayoutRes;
import app.resources.ColorResources;
import app.reports3.ReportDetailsGrowth;
import com.ionos.ecommerce.R;
import app.transition2.ResourceResolver;
import app.views.ViewUtils;

import injection.KoinInjection;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import kotlin.Lazy;

import reports.dashboard.ReportsDashboardUiData;
import mappers.PresetDaysMapper;
import reports.view.ItemReportsDashboardBinding;

public final class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.DashboardViewHolder> {

    public final ItemClickHandler onItemClick;
    public final Lazy<ResourceResolver> formatter;
    /**
     * Starts empty, so the list shows no rows until entries are added; a null entry is allowed and
     * binds as a blank row.
     */
    public final ArrayList<ReportsDashboardUiData> items;

    public DashboardAdapter(ItemClickHandler onItemClick) {
        this.onItemClick = onItemClick;
        // Resolved through Koin only when getValue is first called, which happens in
        // onBindViewHolder.
        formatter = KoinInjection.createLazy(ResourceResolver.class, null, 6);
        items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final DashboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_reports_dashboard, parent, false);
        // The root of the row layout must be a ConstraintLayout, or this cast throws.
        ConstraintLayout layout = (ConstraintLayout) view;
        // Each required child is looked up in turn; the id of the first missing one is reported
        int id = IdRes.item_reports_dashboard_growth;
        TextView growthView = (TextView) ViewBindings.findChildViewById(view, id);
        if (growthView != null) {
            id = IdRes.item_reports_dashboard_title;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView != null) {
                id = IdRes.item_reports_dashboard_value;
                TextView valueView = (TextView) ViewBindings.findChildViewById(view, id);
                if (valueView != null) {
                    ItemReportsDashboardBinding binding =
                            new ItemReportsDashboardBinding(layout, layout, growthView, titleView, valueView);
                    return new DashboardViewHolder(binding);
                }
            }
        }
        // id still holds the last id tried; for example, if growth and title are found but value
        // is not, the value id is the one named.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(DashboardViewHolder holder, int position) {
        ReportsDashboardUiData item = items.get(position);
        TextView growthView = holder.growthView;
        TextView valueView = holder.valueView;
        TextView titleView = holder.titleView;

        // Holders are reused, so each branch resets visibility and the click listener; otherwise a
        // row could keep hidden views or a listener from its earlier entry.
        if (item != null) {
            ViewUtils.setVisibility(View.VISIBLE, titleView);
            ViewUtils.setVisibility(View.VISIBLE, valueView);
            ViewUtils.setVisibility(View.VISIBLE, growthView);

            titleView.setText(formatter.getValue().getCharSequence(PresetDaysMapper.getTypeLabel(item.type)));

            CharSequence value = item.value;
            // With a value such as "12" the text is in the primary color; with null it shows the
            // no-data string in the tertiary color.
            int color = value != null ? ColorResources.u2_label_primary : ColorResources.u2_label_tertiary;
            valueView.setTextColor(formatter.getValue().getColor(color));
            valueView.setText(value == null
                    ? formatter.getValue().getCharSequence(R.string.Reports_Common_NoData)
                    : value);

            ReportDetailsGrowth growth = item.growth;
            String growthText = growth != null ? growth.value : null;
            // The growth view shows only for a non-empty growth value; a null growth or "" hides
            // it, and its text and color are then left as they were.
            ViewUtils.setVisible(growthView, !(growthText == null || growthText.length() == 0));

            if (growth != null) {
                int colorRes;
                // PLUS gives green, MINUS red, and any other sign the secondary label color.
                switch (growth.sign) {
                    case PLUS:
                        colorRes = ColorResources.u2_green;
                        break;
                    case MINUS:
                        colorRes = ColorResources.u2_red;
                        break;
                    default:
                        colorRes = ColorResources.u2_label_secondary;
                        break;
                }
                growthView.setTextColor(formatter.getValue().getColor(colorRes));
                growthView.setText(growth.value);
            }

            holder.rootLayout.setOnClickListener(new DashboardItemClickListener(this, item));
        } else {
            // INVISIBLE rather than GONE keeps the views' space in the layout.
            ViewUtils.setVisibility(View.INVISIBLE, titleView);
            ViewUtils.setVisibility(View.INVISIBLE, valueView);
            ViewUtils.setVisibility(View.INVISIBLE, growthView);
            holder.rootLayout.setOnClickListener(null);
        }
    }

    /**
     * Keeps the bound views so that binding does not look them up again.
     */
    public final class DashboardViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout rootLayout;
        public final TextView titleView;
        public final TextView valueView;
        public final TextView growthView;

        public DashboardViewHolder(ItemReportsDashboardBinding binding) {
            super(binding.rootView);
            rootLayout = binding.rootLayout;
            titleView = binding.itemReportsDashboardTitle;
            valueView = binding.itemReportsDashboardValue;
            growthView = binding.itemReportsDashboardGrowth;
        }
    }
}
