/*
 * Shows every DatePreset entry as a tappable text row. Row count and order come from
 * DatePreset.getEntries(). Each label is resolved from the preset's label resource through a
 * ResourceResolver injected lazily with Koin. Tapping a row passes that preset to the callback
 * given to the constructor.
 */
package app.reports.period;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reports.res.LayoutRes;

import reports.view.ReportsTotalsBinding;

import app.reports3.DatePreset;

import kotlin.Lazy;

import injection.KoinInjection;

import mappers.PresetDaysMapper;

import app.transition2.ResourceResolver;

public final class PeriodListAdapter extends RecyclerView.Adapter {
    public final PeriodClickCallback binding;

    /**
     * Resolved from Koin on its first getValue(), which happens at the first bind rather than at
     * construction.
     */
    public final Lazy viewModel;

    public PeriodListAdapter(PeriodClickCallback callback) {
        this.binding = callback;
        this.viewModel = KoinInjection.injectLazy(ResourceResolver.class);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The item layout's root must itself be a TextView, because it is used as both the root
        // and the value view of the binding.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                LayoutRes.item_reports_dashboard_period, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        ReportsTotalsBinding bind = new ReportsTotalsBinding(textView, textView);
        return new PeriodViewHolder(bind);
    }

    @Override
    public final int getItemCount() {
        // The count equals the number of presets, so adding a DatePreset constant adds a row with
        // no adapter change.
        return DatePreset.getEntries().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PeriodViewHolder periodViewHolder = (PeriodViewHolder) viewHolder;
        // Position maps directly to declaration order; for example, position 0 shows the first
        // declared preset.
        DatePreset datePreset = DatePreset.getEntries().get(i);
        periodViewHolder.periodText.setText(((ResourceResolver) this.viewModel.getValue()).getCharSequence(
                PresetDaysMapper.getPresetLabel(datePreset)));
        // A new listener is set on each bind so a recycled row reports its current preset, not one
        // from an earlier position.
        periodViewHolder.periodText.setOnClickListener(new PeriodClickListener(this, datePreset));
    }

    /**
     * Keeps only the binding's text view; the binding's root is given to the base holder.
     */
    public final class PeriodViewHolder extends RecyclerView.ViewHolder {
        public final TextView periodText;

        public PeriodViewHolder(ReportsTotalsBinding reportsTotalsBinding) {
            super(reportsTotalsBinding.rootView);
            this.periodText = reportsTotalsBinding.value;
        }
    }
}
