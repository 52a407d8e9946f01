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

/**
 * Base for social sign-up flows. Construction registers the Google sign-in launcher on the
 * fragment.
 */
public abstract class SocialSignUpHelper {
    public final FeatureFlags communicator;
    public final NonFatalExceptionsManager exceptionsManager;
    public final SignatureHasher dispatcher;
    public final OnboardingBottomSheetFragment fragment;
    public final Logger2 logger;
    public final ActivityResultLauncher<Intent> signInLauncher;

    public SocialSignUpHelper(OnboardingBottomSheetFragment onboardingBottomSheetFragment) {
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
        // IllegalStateException. The callback later casts this helper to ErrorResult.
        this.signInLauncher = onboardingBottomSheetFragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new GoogleSignInResultCallback(this));
    }
}
