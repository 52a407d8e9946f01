/*
 * A feature-check callback that forwards the completed enabled flag to InstrumentManager.b, with
 * no other logic.
 */
package app.facebook.instrument;

import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.InstrumentManager;

public final class ErrorReportingToggle implements FeatureManager.Callback {
    @Override
    public void onCompleted(boolean enabled) {
        InstrumentManager.b(enabled);
    }
}
