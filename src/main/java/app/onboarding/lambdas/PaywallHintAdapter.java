/*
 * Shows a fixed list of four premium feature strings as rows in a RecyclerView. The item count
 * comes from featureIds. Each row is inflated from one layout whose single TextView is looked up
 * and wrapped in a holder. Binding resolves the string id at the row's position through
 * AppResources.
 */
package app.onboarding.lambdas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.di10.AppResources;
import com.ionos.ecommerce.R;
import onboarding.bindings.OnboardingTextBinding;

public final class PaywallHintAdapter extends RecyclerView.Adapter {

    /**
     * Static and shared by all instances; list order is row order, so position 0 binds the first
     * string id.
     */
    public static final List<Integer> featureIds = CollectionsKt.listOf(R.string.Paywall_Offer_Premium_FeatureList_SellAnywhere, R.string.Paywall_Offer_Premium_FeatureList_SOTG, R.string.Paywall_Offer_Premium_FeatureList_AutomatedMarketing, R.string.Paywall_Offer_Premium_FeatureList_Wholesale);

    @Override
    public final int getItemCount() {
        return featureIds.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        PaywallHintViewHolder paywallHintViewHolder = (PaywallHintViewHolder) holder;
        int featureTitleId = featureIds.get(position);
        paywallHintViewHolder.text.setText(AppResources.INSTANCE.getCharSequence(featureTitleId));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so RecyclerView can attach the row itself.
        final View rootView = inflater.inflate(R.layout.holder_onboarding_paywall_hint, parent, false);

        final int textId = R.id.holder_onboarding_paywall_hint_text;
        final TextView text = (TextView) ViewBindings.findChildViewById(rootView, textId);

        // A layout without that child fails here, naming its resource, rather than later at bind
        // time.
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(textId)));
        }

        return new PaywallHintViewHolder(new OnboardingTextBinding((LinearLayout) rootView, text));
    }

    public final class PaywallHintViewHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public PaywallHintViewHolder(final OnboardingTextBinding binding) {
            super(binding.root);
            this.text = binding.textView;
        }
    }
}
