/*
 * Builds the suspended-store message and holds the shared state that stops the suspended handling
 * from repeating: a flag, and a ten-second delay after which ResetSuspendedFlagTask clears it.
 */
package app.core2;

import android.content.Context;

import com.ionos.ecommerce.R;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import text.StringFormatter;

import app.auth3.AppModule;
import featureflags.FeatureFlags;
import app.di10.NetworkModule;

public final class SuspendedToastMessage {

    public static final long toastDelayMillis = TimeUnit.SECONDS.toMillis(10L);

    // flag to ensure that showing of toasts does not overlap
    public static final AtomicBoolean toastShown = new AtomicBoolean(false);

    public static String buildMessage() {
        final AppModule module = NetworkModule.INSTANCE;
        final Context app = module.getApplication();
        final FeatureFlags repository = module.getRepository();
        String text = app.getString(R.string.store_is_suspended_error_toast_text);
        String suffix = app.getString(R.string.store_is_suspended_error_toast_text_suffix);
        // The suffix is appended after one space only when isShopPlanAlt is on; otherwise the base
        // text alone is returned.
        if (repository.isShopPlanAlt()) {
            text = StringFormatter.concat(text, " ", suffix);
        }
        return text;
    }

}
