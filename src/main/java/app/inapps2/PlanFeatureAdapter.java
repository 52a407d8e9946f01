/*
 * Shows a list of plan features in a RecyclerView, one row per entry of features.
 * onCreateViewHolder inflates the row layout and wraps its three child views in a binding.
 * onBindViewHolder then passes the feature at the row's position to the holder. The holder reads
 * the adapter's highlighted flag while binding, so that one flag decides subtitle visibility and
 * the icon for every row.
 */
package app.inapps2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.PlanFeature;
import app.di10.AppResources;
import app.inapp.layout.PlanFeatureItemBinding;
import com.ionos.ecommerce.R;
import app.views.ViewUtils;

import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PlanFeatureAdapter extends RecyclerView.Adapter {

    /**
     * Every holder reads this flag at bind time, so after it changes, rows show the new look only
     * once they are bound again.
     */
    public boolean highlighted;
    /**
     * The row count comes from this list's size, and each row is bound by its index into the list.
     */
    public List<PlanFeature> features;

    public PlanFeatureAdapter() {
        this(0);
    }

    public PlanFeatureAdapter(int i) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = inflater.inflate(R.layout.item_plan_feature, parent, false);
        // Holds the id of the view being looked up, so a missing one can be reported
        int viewId = R.id.item_plan_feature_icon_image_view;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, viewId);
        // The views are checked in the order icon, subtitle, title. When one is absent, viewId
        // still holds that view's id and control falls through to the throw below.
        if (icon != null) {
            viewId = R.id.item_plan_feature_subtitle_text_view;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(itemView, viewId);
            if (subtitle != null) {
                viewId = R.id.item_plan_feature_title_text_view;
                TextView title = (TextView) ViewBindings.findChildViewById(itemView, viewId);
                if (title != null) {
                    // The row root must be a ConstraintLayout, otherwise this cast fails.
                    PlanFeatureItemBinding binding = new PlanFeatureItemBinding(icon, subtitle, title, (ConstraintLayout) itemView);
                    return new FeatureViewHolder(binding);
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureViewHolder viewHolder = (FeatureViewHolder) holder;
        // getOrNull yields null for a position outside the list, for example position 5 in a
        // 3-item list. The holder then keeps whatever it showed before.
        PlanFeature feature = CollectionsKt.getOrNull(features, position);
        if (feature != null) {
            viewHolder.bind(feature);
        }
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    /**
     * This is an inner class, so bind can read the enclosing adapter's highlighted field.
     */
    public final class FeatureViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView iconView;

        public FeatureViewHolder(PlanFeatureItemBinding binding) {
            super(binding.root);
            this.titleView = binding.title;
            this.subtitleView = binding.subtitle;
            this.iconView = binding.icon;
        }

        public void bind(PlanFeature feature) {
            AppResources resources = AppResources.INSTANCE;
            String title = resources.getString(feature.title);
            titleView.setText(title);

            Integer desc = feature.description;
            // The subtitle shows only when a description resource exists and the adapter is not
            // highlighted. For example, highlighted true hides it even when a description is
            // present.
            boolean hasDesc = desc != null && !highlighted;
            TextView subtitle = subtitleView;
            ViewUtils.setVisible(subtitle, hasDesc);
            // When the subtitle is hidden, its earlier text is left in place rather than cleared.
            if (hasDesc && desc != null) {
                String text = resources.getString(desc.intValue());
                subtitle.setText(text);
            }

            // Highlighted rows get the red close icon and all other rows get the check icon.
            int iconRes = highlighted
                    ? R.drawable.vec_close_destructive_red
                    : R.drawable.vec_check_label_primary;
            iconView.setImageResource(iconRes);
        }
    }
}
