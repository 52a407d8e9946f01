package app.auth.google;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.analytics6.Logger2;
import app.analytics6.LoggerFactory;
import featureflags.FeatureFlags;
import app.core2.SignatureHasher;
import app.di10.OnboardingFeature;
import com.ecwid.android.ui.onboarding.mvi.login.OnboardingBottomSheetFragment;
import com.ecwid.android.utils.NonFatalExceptionsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import onboarding.LoginEvent;

/**
 * Base for social sign-up flows. Construction registers the Google sign-in launcher on the
 * fragment; the sign-in outcome goes to callback as a LoginEvent.
 */
public class SocialSignUpHelper {
    public final Function1<? super LoginEvent, Unit> callback;
    public final FeatureFlags communicator;
    public final NonFatalExceptionsManager exceptionsManager;
    public final SignatureHasher dispatcher;
    public final OnboardingBottomSheetFragment fragment;
    public final Logger2 logger;
    public final ActivityResultLauncher<Intent> signInLauncher;

    public SocialSignUpHelper(OnboardingBottomSheetFragment onboardingBottomSheetFragment, Function1<? super LoginEvent, Unit> callback) {
        this.callback = callback;
        FeatureFlags featureFlags = OnboardingFeature.INSTANCE.getFeatureFlags();
        NonFatalExceptionsManager nonFatalExceptionsManager = NonFatalExceptionsManager.INSTANCE;
        SignatureHasher signatureHasher = new SignatureHasher(nonFatalExceptionsManager);
        LoggerFactory loggerFactory = LoggerFactory.INSTANCE;
        Logger2 logger2 = new Logger2("SocialSignUpHelper");
        this.fragment = onboardingBottomSheetFragment;
        this.communicator = featureFlags;
        this.exceptionsManager = nonFatalExceptionsManager;
        this.dispatcher = signatureHasher;
        this.logger = logger2;
        // AndroidX requires registration before the fragment moves past creation, so this helper
        // must be constructed during fragment setup. Later registration throws
        // IllegalStateException. The result callback later hands its event to callback.
        this.signInLauncher = onboardingBottomSheetFragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GoogleSignInResultCallback(this));
    }
}
