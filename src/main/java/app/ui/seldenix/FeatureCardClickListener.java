/*
 * Forwards a view click to the adapter's clickHandler with the feature this listener was built
 * for; the handler is read at each click, and a null handler makes the click do nothing.
 */
package app.ui.seldenix;

import android.view.View;

public final class FeatureCardClickListener implements View.OnClickListener {
    public final FeatureCardAdapter card;
    public final Feature feature;

    public FeatureCardClickListener(FeatureCardAdapter card, Feature feature) {
        this.card = card;
        this.feature = feature;
    }

    @Override
    public final void onClick(View view) {
        UpsellActionReference clickHandler = card.clickHandler;
        if (clickHandler != null) {
            clickHandler.invoke(feature);
        }
    }
}
