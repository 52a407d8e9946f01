/*
 * Converts the result of the Google sign-in activity into a LoginEvent passed to the helper's
 * callback. A result code of 0 short-circuits to cancellation. Any other code has its intent
 * extras rebuilt into a GoogleSignInResult, which is wrapped in a Task and then checked for an
 * account and an id token.
 */
package app.auth.google;

import android.content.Intent;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.auth.AuthErrorCode;
import com.ecwid.android.utils.NonFatalExceptionsManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import onboarding.LoginEvent;

/**
 * Turns the Google sign-in activity result into exactly one LoginEvent on the listener's callback:
 * cancelled, failed, or succeeded with id token and email.
 */
public final class GoogleSignInResultCallback implements ActivityResultCallback {
    /**
     * Helper whose callback receives every event; the helper registers this object on its fragment
     * when it is constructed.
     */
    public final SocialSignUpHelper listener;

    public GoogleSignInResultCallback(SocialSignUpHelper socialSignUpHelper) {
        this.listener = socialSignUpHelper;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        GoogleSignInAccount googleSignInAccount;
        ActivityResult activityResult = (ActivityResult) obj;
        int resultCode = activityResult.getResultCode();
        // Dereferences listener first, so a null listener throws NullPointerException before the
        // result is read.
        this.listener.getClass();
        // Only 0 (Activity.RESULT_CANCELED) counts as cancellation; RESULT_OK and any other code
        // go through the intent checks below.
        if (resultCode == 0) {
            this.listener.callback.invoke(LoginEvent.LoginCancelled.INSTANCE);
            return;
        }
        Intent data = activityResult.getData();
        GoogleSignInResult signInResult = null;
        // Missing intent data, or data without an account, gives a result with no account. Its
        // status falls back to RESULT_INTERNAL_ERROR when none was sent.
        if (data == null) {
            signInResult = new GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR);
        } else {
            Status status = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount googleSignInAccount2 = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            if (googleSignInAccount2 == null) {
                if (status == null) {
                    status = Status.RESULT_INTERNAL_ERROR;
                }
                signInResult = new GoogleSignInResult(null, status);
            } else {
                // When an account is present, the returned status is replaced by RESULT_SUCCESS.
                signInResult = new GoogleSignInResult(googleSignInAccount2, Status.RESULT_SUCCESS);
            }
        }
        Status status2 = signInResult.getStatus();
        // The task succeeds only with a success status and a non-null account, which, given the
        // branches above, means exactly when the intent carried an account. Otherwise it fails
        // with an ApiException built from the status.
        Task<GoogleSignInAccount> forResult = status2.isSuccess() && (googleSignInAccount = signInResult.getSignInAccount()) != null ? Tasks.forResult(googleSignInAccount) : Tasks.forException(ApiExceptionUtil.fromStatus(status2));
        // Every failed task maps to GOOGLE_SIGN_IN_ERROR; the status code itself is not forwarded.
        if (!forResult.isSuccessful()) {
            AuthErrorCode authErrorCode = AuthErrorCode.GOOGLE_SIGN_IN_ERROR;
            this.listener.callback.invoke(new LoginEvent.LoginWithGoogleFailed(authErrorCode));
            return;
        }
        String idToken = null;
        GoogleSignInAccount googleSignInAccount3 = null;
        try {
            // Any throwable here is recorded as non-fatal and leaves the account null, which then
            // reports NO_GOOGLE_ID_TOKEN instead of crashing.
            googleSignInAccount3 = forResult.getResult(ApiException.class);
        } catch (Throwable th) {
            NonFatalExceptionsManager.INSTANCE.recordNonFatal(th);
        }
        if (googleSignInAccount3 != null) {
            idToken = googleSignInAccount3.getIdToken();
        }
        // An account returned without an id token gets its own error code, separate from
        // GOOGLE_SIGN_IN_ERROR.
        if (idToken == null) {
            AuthErrorCode authErrorCode2 = AuthErrorCode.NO_GOOGLE_ID_TOKEN;
            this.listener.callback.invoke(new LoginEvent.LoginWithGoogleFailed(authErrorCode2));
            return;
        }
        // Reaching here means the account is non-null; its email is passed on as returned and may
        // be null.
        this.listener.callback.invoke(new LoginEvent.LoginWithGoogleSucceeded(idToken, googleSignInAccount3.getEmail()));
    }
}
