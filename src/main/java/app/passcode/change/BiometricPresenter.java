/*
 * Holds the parts of a biometric check on the lock screen and reacts to its outcome through the
 * inner callback. A successful authentication finishes the activity, and an error with code 7
 * shows an alert dialog. Every callback is logged under the "biometric" logger. The prompt,
 * executor and prompt info are public and the constructor leaves them unset, so other code must
 * assign them before a prompt is built or shown.
 */
package app.passcode.change;

import androidx.biometric.BiometricPrompt;

import app.search.AlertDialogFactory;
import com.ecwid.android.passcode.view.lockscreen.LockScreenActivity;
import logging.Logger;
import logging.LoggerFactory;
import resources.R;

import java.util.concurrent.Executor;

public final class BiometricPresenter {
    public BiometricPrompt biometricPrompt;
    public final LockScreenActivity view;
    public final LockScreenActivity activity;
    public Executor executor;
    public BiometricPrompt.PromptInfo promptInfo;
    public final Logger log = LoggerFactory.getLogger("biometric");

    /**
     * Inner class, so each callback can reach the enclosing presenter's logger and activity.
     */
    public final class BiometricCallback extends BiometricPrompt.AuthenticationCallback {
        @Override
        public final void onAuthenticationError(int errorCode, CharSequence errString) {
            BiometricPresenter.this.log.info("BiometricPresenter::onAuthenticationError errorCode=" + errorCode + " errString=" + errString);
            // 7: too many failed attempts
            if (errorCode == 7) {
                // The dialog only informs: its positive button has a null listener, so pressing it
                // just dismisses the dialog.
                AlertDialogFactory.create(BiometricPresenter.this.activity).setTitle(R.string.fingerprint_dialog_caption).setMessage(R.string.dialog_biometric_too_many_attempts).setPositiveButton(R.string.dialog_biometric_accept, null).show();
            }
        }

        @Override
        public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            BiometricPresenter.this.log.info("BiometricPresenter::onAuthenticationSucceeded result=" + result);
            // Finishing the activity is the only response to success; the result object is logged
            // but not read otherwise.
            BiometricPresenter.this.activity.finish();
        }

        @Override
        public final void onAuthenticationFailed() {
            // A single failed attempt is only logged here: no dialog is shown and the activity is
            // not finished.
            BiometricPresenter.this.log.info("BiometricPresenter::onAuthenticationFailed");
        }
    }

    public BiometricPresenter(LockScreenActivity view, LockScreenActivity activity) {
        this.view = view;
        this.activity = activity;
    }
}
