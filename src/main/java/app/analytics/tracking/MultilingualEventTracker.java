/*
 * Reports a description-editor screen to the analytics tracker singleton, tagged with a fixed
 * "multilingual" marker.
 */
package app.analytics.tracking;

import app.api.AnalyticsTracker;
import app.descriptions.DescriptionRepository;
import app.screens.DescriptionEditorScreen;

public final class MultilingualEventTracker implements DescriptionRepository
{
    @Override
    public final void track(long descriptionId, String description, String catalogAttributeName)
    {
        // The id is not part of the event; only the description and the catalog attribute name are
        // sent.
        AnalyticsTracker.getInstance().send(new DescriptionEditorScreen(description, catalogAttributeName, "multilingual"));
    }

    @Override
    public final void track(long attributeId, String catalogAttributeName) {
        track(attributeId, null, catalogAttributeName);
    }
}
