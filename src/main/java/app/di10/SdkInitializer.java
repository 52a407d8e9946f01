/*
 * Acts as a one-argument Kotlin function whose invoke ignores its argument and sets up Facebook
 * analytics for the application captured at construction. SDK setup runs only when the injected
 * config reports isInternalShopEnabled. The app-events logger is created only when the
 * AnalyticsFeature flags report isInternalWithDiscount, and the two checks are independent.
 */
package app.di10;

import app.analytics.FacebookEvents;
import featureflags.FeatureFlags;
import app.secrets.EncryptedSecrets;
import app.secrets.SdkConfigHolder;
import com.ecwid.android.EcwidApplication;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SdkInitializer implements Function1 {
    public final EcwidApplication application;

    public SdkInitializer(EcwidApplication ecwidApplication) {
        this.application = ecwidApplication;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        EcwidApplication app = this.application;
        FacebookEvents facebookEvents = FacebookEvents.instance;
        FeatureFlags featureFlags = AnalyticsFeature.INSTANCE.getRepository();
        if (((SdkConfigHolder) FacebookEvents.injectedLazy.getValue()).config.isInternalShopEnabled()) {
            EncryptedSecrets encryptedSecrets = EncryptedSecrets.INSTANCE;
            FacebookSdk.setClientToken(encryptedSecrets.getSecretF());
            FacebookSdk.sdkInitialize(app);
            FacebookSdk.setAutoInitEnabled(true);
            FacebookSdk.setIsDebugEnabled(false);
        }
        if (((featureflags.FeatureFlags) featureFlags).isInternalWithDiscount()) {
            AppEventsLogger.Companion companion = AppEventsLogger.Companion;
            // Stores the logger in the shared static FacebookEvents.logger, and when the flag is
            // false the field keeps whatever value it already had.
            FacebookEvents.logger = companion.newLogger(app);
        }
        // Enables logging whatever the two checks returned, so every call passes ActivatedApp to
        // logEvent before returning Unit.
        FacebookEvents.loggingEnabled = true;
        FacebookEvents.logEvent(FacebookEvents.ActivatedApp.INSTANCE);
        return Unit.INSTANCE;
    }
}
