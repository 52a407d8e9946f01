/*
 * Reports a description-editor screen keyed by id to the analytics tracker singleton.
 */
package app.analytics.tracking;

import app.api.AnalyticsTracker;
import app.descriptions.DescriptionRepository;
import app.screens.DescriptionEditorByIdScreen;

public final class ScreenEventTracker implements DescriptionRepository
{
    @Override
    public final void track(long attributeId, String catalogAttributeName, String documentCountry)
    {
        // Only the id and the second argument are sent; the third argument is ignored.
        AnalyticsTracker.getInstance().send(new DescriptionEditorByIdScreen(attributeId, catalogAttributeName));
    }

    @Override
    public final void track(long attributeId, String catalogAttributeName) {
        // The name lands in the ignored third slot, so an event sent from here carries a null
        // name.
        track(attributeId, null, catalogAttributeName);
    }
}
