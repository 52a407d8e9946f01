/*
 * Stage of type Enrichment whose setup and teardown do nothing and whose execute returns each
 * event unchanged, so events pass straight through.
 */
package app.pipeline;

import app.analytics.event.TrackingEvent;
import app.model3.RequestBase;
import app.stage.Stage;

public final class EnrichmentStage implements Stage {

    public final Type type = Type.Enrichment;

    @Override
    public void teardown(RequestBase inputModel) {
    }

    @Override
    public TrackingEvent execute(TrackingEvent trackingEvent) {
        return trackingEvent;
    }

    @Override
    public void setup(RequestBase inputModel) {
    }

    @Override
    public Type getType() {
        return type;
    }
}
