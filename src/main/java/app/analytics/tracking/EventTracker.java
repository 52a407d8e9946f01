/*
 * Reports a description-editor screen to the analytics tracker singleton, built from the product
 * id and description. The catalog attribute name is accepted but not sent.
 */
package app.analytics.tracking;

import app.api.AnalyticsTracker;
import app.descriptions.DescriptionRepository;
import app.screens.DescriptionEditorByItemScreen;

public final class EventTracker implements DescriptionRepository
{
    @Override
    public final void track(long productId, String description, String catalogAttributeName)
    {
        AnalyticsTracker.getInstance().send(new DescriptionEditorByItemScreen(productId, description));
    }

    @Override
    public final void track(long attributeId, String catalogAttributeName) {
        track(attributeId, null, catalogAttributeName);
    }
}
