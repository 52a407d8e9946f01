/*
 * Sends Facebook app events through AppEventsLogger. Each FacebookEvent subtype carries a fixed
 * event name and a list of registration methods. logEvent turns the methods into a Bundle of
 * parameters. Before anything is sent, logEvent checks a feature flag and then the static
 * loggingEnabled switch.
 */
package app.analytics;

import android.os.Bundle;

import com.ecwid.android.utils.NonFatalExceptionsManager;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

import app.di10.AnalyticsFeature;
import featureflags.FeatureFlags;
import app.secrets.SdkConfigHolder;
import bundles.BundleBuilder;
import injection.KoinInjection;

public final class FacebookEvents {

    /**
     * Built when the class loads; instance below refers to the same object.
     */
    public static final FacebookEvents INSTANCE = new FacebookEvents();

    public static final Lazy sdkConfig$delegate = KoinInjection.injectLazy(SdkConfigHolder.class);

    /** The instance and the config's lazy under the names that the SDK setup reads them by. */
    public static final FacebookEvents instance = INSTANCE;

    public static final Lazy injectedLazy = sdkConfig$delegate;

    public static final NonFatalExceptionsManager exceptionsManager = NonFatalExceptionsManager.INSTANCE;

    /**
     * Must be true before logEvent will use logger; otherwise the call is recorded as a non-fatal
     * error and dropped.
     */
    public static boolean loggingEnabled;

    public static AppEventsLogger logger;

    /**
     * Registration events always carry exactly one method, for example "Email" for
     * EmailRegistration.
     */
    public abstract static class CompletedRegistration extends FacebookEvent {

        public CompletedRegistration(String str) {
            super("EVENT_NAME_COMPLETED_REGISTRATION", CollectionsKt.listOf(new RegistrationMethod(str)));
        }
    }

    public static class FacebookEvent {

        public final String name;

        public final List<RegistrationMethod> registrationMethods;

        public FacebookEvent(String str, List<? extends RegistrationMethod> registrationMethodList) {
            this.name = str;
            this.registrationMethods = (List<RegistrationMethod>) registrationMethodList;
        }
    }

    public static final class RegistrationMethod {

        public final String value;

        public RegistrationMethod(String str) {
            this.value = str;
        }
    }

    public static final class ActivatedApp extends FacebookEvent {

        /**
         * Has an empty method list, so logEvent hands zero pairs to the bundle builder.
         */
        public static final ActivatedApp INSTANCE = new ActivatedApp("EVENT_NAME_ACTIVATED_APP", CollectionsKt.emptyList());

        public ActivatedApp(String str, List list) {
            super(str, list);
        }
    }

    public static final class EmailRegistration extends CompletedRegistration {

        public static final EmailRegistration INSTANCE = new EmailRegistration("Email");

        public EmailRegistration(String str) {
            super(str);
        }
    }

    public static final class GoogleRegistration extends CompletedRegistration {

        public static final GoogleRegistration INSTANCE = new GoogleRegistration("Google");

        public GoogleRegistration(String str) {
            super(str);
        }
    }

    public static void logEvent(FacebookEvent event) {
        // When the flag is off, the event is dropped before any other check, so no non-fatal error
        // is recorded either.
        if (!AnalyticsFeature.INSTANCE.getFeatureFlags().isInternalWithDiscount()) {
            return;
        }
        if (!loggingEnabled) {
            NonFatalExceptionsManager.recordNonFatal(new IllegalStateException("Trying to log events in Facebook SDK before initialization. Call init(Context) first."));
            return;
        }
        List<RegistrationMethod> registrationMethods = event.registrationMethods;
        // One pair per method, all with the same key; EmailRegistration gives the single pair
        // ("EVENT_PARAM_REGISTRATION_METHOD", "Email").
        ArrayList parameters = new ArrayList(CollectionsKt.collectionSizeOrDefault(registrationMethods, 10));
        for (RegistrationMethod it : registrationMethods) {
            parameters.add(TuplesKt.to("EVENT_PARAM_REGISTRATION_METHOD", it.value));
        }
        Pair[] pairs = (Pair[]) parameters.toArray(new Pair[0]);
        Bundle params = BundleBuilder.build(Arrays.copyOf(pairs, pairs.length));
        // An empty bundle goes through the name-only logEvent overload rather than the one that
        // takes parameters.
        if (params.isEmpty()) {
            logger.logEvent(event.name);
            return;
        }
        logger.logEvent(event.name, params);
    }
}
