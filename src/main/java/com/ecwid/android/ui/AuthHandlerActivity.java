/*
 * Base activity that ties login handling to the lifecycle through a BranchHandler and applies
 * scanned QR text as a branch code. onStart initialises the branch session and attaches the
 * SessionHelper, onResume resets the session and handles the current intent, and onStop detaches
 * the helper. Logging out reloads account settings, and the outcome goes through
 * accountLoadCallback, which failures also call with null unless the server answered 402.
 * Subclasses hear results through onBranchStateChanged, onScanCancelled and restartIfNeeded.
 */
package com.ecwid.android.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.profile3.AccountSettings;
import app.profile3.AccountSettingsManager;
import com.ecwid.android.events.EventBus;
import com.ecwid.android.events.LoginEvent;
import com.ecwid.android.events.ScanQrCodeEvent;
import com.ecwid.android.support.chat.sdk.ChatSdkBootstrap;
import com.ecwid.android.integrations.tracking.model.TrackingAction;
import com.ecwid.android.auth.login.NavigationCallbacks;
import branch.BranchCodeError;
import com.ecwid.android.thirdparty.branch.BranchHandler;
import com.ecwid.android.ui.barcode.barcodescanner.view.BarCodeScannerActivity;
import com.ecwid.android.ui.common.SessionHelper;
import com.ecwid.android.ui.common.screen.EdgeToEdge;
import com.ecwid.android.ui.onboarding.impl.OnboardingRouterImpl;
import com.ecwid.android.ui.scan.ScanResultTracker;
import com.ecwid.android.ui.skeleton.activity.BaseOldActivity;
import com.ecwid.android.utils.files.ClearCacheWorker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.ionos.ecommerce.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class AuthHandlerActivity extends BaseOldActivity {

  protected final NavigationCallbacks appSession;
  protected boolean finishWhenDone;
  /**
   * Called with null when account loading fails (see onLoadError), so any replacement must accept
   * a null AccountSettings.
   */
  protected Function1<AccountSettings, Unit> accountLoadCallback = settings -> onAccountLoaded(settings);
  /**
   * Created in onCreate, so it is set before onStart and onStop use it.
   */
  protected SessionHelper sessionHelper;
  /**
   * Branch outcomes come back through BranchCallback, an inner class that calls into this
   * activity.
   */
  protected final BranchHandler branchManager = new BranchHandler(new AuthHandlerActivity.BranchCallback(),
      new OnboardingRouterImpl());

  protected AuthHandlerActivity() {
    appSession = NavigationCallbacks.getInstance();
  }

  /**
   * Only the cause is inspected: a RetrofitError cause goes to handleRetrofitError, and any other
   * cause or none reports null to accountLoadCallback.
   */
  private Unit onLoadError(Throwable ecwidError) {
    AuthEventTracker.trackError(ecwidError);

    Throwable cause = ecwidError.getCause();

    if(cause instanceof RetrofitError) {
      handleRetrofitError((RetrofitError) cause);
    } else {
      accountLoadCallback.invoke(null);
    }
    return Unit.INSTANCE;
  }

  private void handleRetrofitError(RetrofitError error) {
    Response response = error.getResponse();
    // HTTP 402 shows EdgeToEdge and skips the callback; any other status, or no response at all,
    // is recorded in Crashlytics and reported as null.
    if(response != null && response.getStatus() == 402) {
      EdgeToEdge.getInstance().show();
    } else {
      FirebaseCrashlytics.getInstance().recordException(error);
      accountLoadCallback.invoke(null);
    }
  }

  /**
   * The settings value is not read here; the chat SDK starts before tracking, then restartIfNeeded
   * runs.
   */
  private Unit onAccountLoaded(AccountSettings accountSettings) {
    ChatSdkBootstrap.start();
    AuthEventTracker.trackAccountLoaded();

    restartIfNeeded();
    return Unit.INSTANCE;
  }

  @com.squareup.otto.Subscribe
  public void onQrCodeScanIntent(ScanQrCodeEvent event) {
    // Launches BarCodeScannerActivity for every code type with orientation locked; the result
    // returns through onActivityResult.
    new IntentIntegrator(this)
        .setCaptureActivity(BarCodeScannerActivity.class)
        .setOrientationLocked(true)
        .initiateScan(IntentIntegrator.ALL_CODE_TYPES);
  }

  protected void onScanCancelled() {
  }

  /**
   * Handles request code 100: RESULT_OK resets EdgeToEdge and calls restartIfNeeded, 402 posts a
   * LoginEvent, and any other code finishes the activity only when finishWhenDone is set.
   */
  private void handleScanResultCode(int resultCode) {
    if (resultCode == Activity.RESULT_OK) {
      EdgeToEdge.getInstance().reset();
      restartIfNeeded();
    } else if (resultCode == 402) {
      postLoginEvent();
    } else if (finishWhenDone) {
      finish();
    }
  }

  private void onBranchLoginConfirmed() {
    AuthEventTracker.trackEvent(TrackingAction.BUTTON_PRESSED, R.string.menu_yes);
    EdgeToEdge.getInstance().confirm();
    branchManager.confirmLogin();
  }

  /**
   * Returns true when finishing was handed to sessionHelper, telling the caller to stop further
   * work.
   */
  protected boolean finishIfNeeded() {
    if (finishWhenDone) {
      sessionHelper.finishActivity(this);
      return true;
    }

    return false;
  }

  protected void logoutAndFinish() {
    clearSessionData();
    finish();
  }

  protected void postLoginEvent() {
    otto.i(new LoginEvent());
  }

  /**
   * Resets EdgeToEdge and tracks the logout, then requests account settings again with the same
   * success and error handlers, and queues cache clearing.
   */
  protected void clearSessionData() {
    EdgeToEdge.getInstance().reset();

    AuthEventTracker.trackLogout();

    AccountSettingsManager.INSTANCE
        .requestSettings(accountLoadCallback, e -> onLoadError(e));
    ClearCacheWorker.Companion.enqueue(false, false);
  }

  protected void restartIfNeeded() {
    EdgeToEdge.getInstance().hide();
  }

  protected void onBranchStateChanged(boolean loggedIn) {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    sessionHelper = new SessionHelper();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent lets onResume's handleIntent process the new intent rather than
    // the one that first started the activity.
    setIntent(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The branch session is reset before each handleIntent, after onStart has already called
    // initSession.
    branchManager.resetSession();
    branchManager.handleIntent(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    branchManager.initSession(this);
    sessionHelper.attach(this);
  }

  protected void runIfNotNull(Runnable r) {
    if (r != null)
      r.run();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Code 100 is not ZXing's request code, so for it parseActivityResult below returns null and
    // the result also reaches super.
    if (requestCode == 100) {
      handleScanResultCode(resultCode);
    }

    IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
    if (scanResult == null) {
      super.onActivityResult(requestCode, resultCode, data);
      return;
    }

    ScanResultTracker carrier = new ScanResultTracker();

    String result = scanResult.getContents();
    // Null contents mean the scanner returned without a result, for example RESULT_CANCELED from
    // its back arrow; scanned text is applied as a branch code.
    if (result != null) {
      carrier.trackScanned();
      branchManager.applyBranchCode(result);
    } else {
      carrier.trackCancelled();
      this.onScanCancelled();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    sessionHelper.detach(this);
  }

  private class BranchCallback implements BranchHandler.Callback {

    private Unit onConfirmAlreadyLogged() {
      onBranchLoginConfirmed();
      return Unit.INSTANCE;
    }

    private Unit onCancelAlreadyLogged() {
      logoutAndFinish();
      return Unit.INSTANCE;
    }

    @Override
    public void onSkipped() {
      runIfNotNull(null);
    }

    @Override
    public void onAlreadyLoggedIn() {
      // Asks whether to go on while already logged in: confirming calls onBranchLoginConfirmed,
      // and the dismiss action logs out and finishes.
      com.ecwid.android.component.ConfirmationDialogFragment dialog = com.ecwid.android.component.ConfirmationDialogFragment.newInstance(R.string.branch_login_error_already_logged, null, null, R.string.menu_yes, R.string.menu_no, null, null);
      dialog.setConfirmAction(() -> onConfirmAlreadyLogged());

      dialog.setDismissAction(() -> onCancelAlreadyLogged());

      EdgeToEdge.showDialog(AuthHandlerActivity.this, dialog);
    }

    @Override
    public void onLoadingStarted() {
      EdgeToEdge.getInstance().show();
    }

    @Override
    public void onLoadingFinished() {
      EdgeToEdge.getInstance().hide();
    }

    @Override
    public void onBranchResult(@Nullable BranchCodeError error) {
      // A null error means success. Known errors show a matching message, others show nothing, and
      // every error reports false to onBranchStateChanged.
      if (error == null) {
        AuthHandlerActivity.this.onBranchStateChanged(true);
      } else {
        switch(error) {
          case EXPIRED_BRANCH_CODE:
            EdgeToEdge.showMessage(AuthHandlerActivity.this, R.string.branch_expired_branch_code);
            break;
          case WRONG_BRANCH_CODE:
            EdgeToEdge.showMessage(AuthHandlerActivity.this, R.string.branch_wrong_branch_code);
            break;
          case CONNECTION_ERROR:
            EdgeToEdge.showMessage(AuthHandlerActivity.this, R.string.branch_connection_error);
            break;
          default:
            break;
        }

        AuthHandlerActivity.this.onBranchStateChanged(false);
      }

    }
  }

  /**
   * Static so the system can create it without an activity; it only posts a ScanQrCodeEvent, the
   * event type onQrCodeScanIntent handles.
   */
  public static class ScanQrCodeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      EventBus.INSTANCE.i(new ScanQrCodeEvent());
    }
  }
}
