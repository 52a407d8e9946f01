/*
 * Abstract base activity that runs auth deep links through a BranchLinkHandler presenter and gets
 * the presenter's callbacks through the inner AuthCallbacks view. Each onStart starts the
 * presenter's auth observation and Branch session and binds a Custom Tabs service if no session
 * exists. Each onResume validates the state and, when the intent was auto-deep-linked by Branch,
 * parses Branch's latest referring params into a BranchObject for the presenter. onStop cancels
 * the presenter's coroutine scope and unbinds the tabs service. Activity results with request code
 * 101 carry a QR login code to the presenter, and code 100 leads to logout and home.
 */
package com.ecwid.android.deeplinks.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.browser.customtabs.CustomTabsClient;

import com.ecwid.android.AppState;

import qm.BranchErrorTypeMapper;

import app.integration.StateTarget;

import branch.BranchCodeError;

import app.branch2.BranchLinkHandler;

import app.cartactions.StoreAuthCallback;

import com.ecwid.android.common.StoreInfo;
import com.ecwid.android.multiaccount.AccountSwitchingDialogActivity;
import com.ecwid.android.thirdparty.branch.BranchDeeplink;
import com.ecwid.android.thirdparty.branch.BranchObject;
import com.ecwid.android.thirdparty.branch.BranchObjectMapper;
import com.ecwid.android.thirdparty.branch.BranchObjectResponse;
import com.ecwid.android.ui.skeleton.activity.BaseActivity;
import com.ecwid.android.utils.files.ClearCacheWorker;

import app.core2.CustomTabsOpener;
import app.core2.LogoutIntentBuilder;
import app.core2.RxUtils;

import app.customtabs2.WeakCustomTabsConnection;

import app.deeplink.auth.AuthCompleteCallback;
import app.deeplink.auth.AuthErrorHandler;

import app.di10.OnboardingAnalytics;
import app.di10.UiGroup;

import injection.KoinInjection;

import io.branch.referral.Branch;
import io.branch.referral.Defines;

import java.lang.ref.WeakReference;


import kotlin.Lazy;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;


import org.json.JSONObject;

import app.profile3.AccountSettingsManager;
import app.profile3.DefaultRegionLambda;
import app.profile3.ProfileRepository;
import app.profile3.StateChangeHandler;

import app.search.AlertDialogFactory;

public abstract class AuthHandlerActivity extends BaseActivity {
  public static final int DEFAULT_REQUEST_CODE = 0;
  /**
   * Created in onCreate, so it stays null until then. onStart and onStop dereference it and rely
   * on onCreate having run first.
   */
  public CustomTabsOpener bindingState;
  /**
   * Resolved eagerly during construction and shared with authPresenter below.
   */
  public final StateTarget authService = (StateTarget) KoinInjection.inject(StateTarget.class);
  public final Lazy<OnboardingAnalytics> loginAnalytics = KoinInjection.injectLazy(OnboardingAnalytics.class);
  /**
   * Field initializers run top to bottom, so this must stay below authService. Placed above it,
   * the handler would be built with a null service.
   */
  public final BranchLinkHandler authPresenter = new BranchLinkHandler(new AuthCallbacks(), this.authService);
  public final AppState appState = AppState.INSTANCE;
  public final AuthCompleteCallback activityHelper = new AuthCompleteCallback(this);
  /**
   * AndroidX requires registerForActivityResult before the activity reaches STARTED, which a field
   * initializer satisfies. AuthCallbacks.isValidCodeFor launches through it, and the result goes
   * to StoreAuthCallback.
   */
  public final ActivityResultLauncher<Intent> accountSwitchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new StoreAuthCallback(this));

  /**
   * Returns false here, which makes AuthCallbacks.showHome launch the splash screen. Subclasses
   * that return true suppress that launch.
   */
  public boolean isNavigationEnabled() {
    return false;
  }

  @Override
  public boolean isBackAllowed() {
    return false;
  }

  /**
   * Empty hook. showError calls it with true when there is no error and with false otherwise.
   */
  public void setLoadingState(boolean isLoading) {
  }

  /**
   * Empty hook, reached when the presenter calls AuthCallbacks.showLoading.
   */
  public void onLoadingShown() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.bindingState = new CustomTabsOpener();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // -1 is Activity.RESULT_OK. For request 100, a successful result subscribes the signed-in user
    // (as the sign-in flow does) before opening home.
    if (requestCode == 100 && resultCode == -1) {
      // This branch has no return, so execution continues past the 101 check and also reaches
      // super.onActivityResult.
      UiGroup.UI.getApplication().logout();
      navigateToHome();
    }
    if (requestCode == 101 && resultCode == -1) {
      // An OK result for request 101 is expected to carry a non-null data Intent, because it is
      // dereferenced directly. Its extras bundle may be null, and that case is treated like a
      // missing code.
      Bundle extras = data.getExtras();
      String code = extras != null ? extras.getString("result_code") : null;
      if (code != null) {
        // A present code goes to the presenter, and super is skipped for this result.
        this.authPresenter.setCode(code);
        return;
      } else {
        // A missing result_code counts as a cancelled QR login. It is only logged, and super is
        // not called.
        OnboardingAnalytics analytics = this.loginAnalytics.getValue();
        OnboardingAnalytics.LoginMethod method = OnboardingAnalytics.LoginMethod.QR;
        analytics.getLogger().info("login cancelled. type=" + analytics.toLoginMethodName(method));
        return;
      }
    }
    // Reached for request 100, for any non-OK result of 101, and for every other request code.
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // onResume reads getIntent(), so replacing the intent lets a new auto-deep-link extra be
    // handled instead of the one from the original launch.
    setIntent(intent);
  }

  @Override
  public final void onResume() {
    super.onResume();
    final BranchLinkHandler presenter = this.authPresenter;
    // Runs on every resume, before and regardless of any deep-link handling.
    presenter.validateAndFetch();
    BranchObject branchObject = null;
    // Only launches marked by Branch's AutoDeepLinked intent key go on to parse referring params.
    if (getIntent().getStringExtra(Defines.IntentKeys.AutoDeepLinked.getKey()) != null) {
      presenter.logger.debug("handleBranchDeepLink(): isAutoDeepLinkLaunch = true");
      try {
        JSONObject params = Branch.getInstance().getLatestReferringParams();
        presenter.logger.debug("handleBranchDeepLink(): params = " + params);
        // String.valueOf turns a null params object into the text "null". A null response leaves
        // branchObject null, and nothing is handled.
        BranchObjectResponse response = BranchObjectResponse.Companion.getGson().fromJson(BranchObjectResponse.class, String.valueOf(params));
        if (response != null) {
          branchObject = BranchObjectMapper.toBranchObject(response);
        }
        // Objects that are missing or fail isValid are dropped without showing loading.
        if (branchObject != null && branchObject.isValid()) {
          presenter.view.showLoading();
          presenter.handleBranchObject(branchObject);
        }
      } catch (Exception e) {
        presenter.sessionProvider.getReporter().report(e);
      }
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    BranchLinkHandler branchLinkHandler = this.authPresenter;
    // onStop cancels and nulls presenter.scope, so every start begins without the previous start's
    // scope.
    branchLinkHandler.observeAuthResult();
    branchLinkHandler.initSession(this);
    CustomTabsOpener binding = this.bindingState;
    // Binds only when there is no session yet and CustomTabsClient finds a browser package
    // supporting Custom Tabs. getPackageName returns null when there is none, and binding is then
    // skipped.
    if (binding.session == null) {
      String packageName = CustomTabsClient.getPackageName(this, null);
      if (packageName != null) {
        WeakCustomTabsConnection connection = new WeakCustomTabsConnection();
        // The connection holds the opener only through a WeakReference, so a pending service
        // callback does not keep it reachable.
        connection.callbackRef = new WeakReference<>(binding);
        binding.connection = connection;
        CustomTabsClient.bindCustomTabsService(this, packageName, connection);
      }
    }
  }

  @Override
  public final void onStop() {
    BranchLinkHandler branchLinkHandler = this.authPresenter;
    CoroutineScope contextScope = branchLinkHandler.scope;
    if (contextScope != null) {
      // Cancels with no cause. Nulling the field afterwards keeps a later stop from cancelling an
      // already cancelled scope.
      CoroutineScopeKt.cancel(contextScope, null);
    }
    branchLinkHandler.scope = null;
    super.onStop();
    CustomTabsOpener binding = this.bindingState;
    WeakCustomTabsConnection connection = binding.connection;
    // Unbinds only if onStart actually bound a connection. Clearing session as well makes the next
    // onStart's session == null check bind again.
    if (connection != null) {
      unbindService(connection);
      binding.session = null;
      binding.connection = null;
    }
  }

  public void navigateToHome() {
    UiGroup.UI.getApplication().onActivityResumed2(this);
  }

  /**
   * Subscribes the signed-in user (as the sign-in flow does), loads the repository asynchronously
   * with AuthCompleteCallback and AuthErrorHandler as callbacks, then schedules a cache clear.
   */
  public final void resetAccountData() {
    UiGroup.UI.getApplication().logout();
    AuthCompleteCallback authCallback = this.activityHelper;
    AuthErrorHandler errorHandler = new AuthErrorHandler(this);
    ProfileRepository repository = AccountSettingsManager.getRepository();
    StateChangeHandler callbacks = new StateChangeHandler(authCallback, errorHandler);
    RxUtils.subscribeAsync(callbacks, null, new DefaultRegionLambda(repository), 2);
    // Enqueued right after subscribeAsync is called, without waiting for the callbacks of the
    // repository load.
    ClearCacheWorker.Companion.enqueue(true, true);
  }

  public final class AuthCallbacks implements BranchLinkHandler.BranchHandlerView {
    @Override
    public final void showHome() {
      AuthHandlerActivity activity = AuthHandlerActivity.this;
      // With the default isNavigationEnabled of false, the splash screen is launched on every
      // call.
      if (!activity.isNavigationEnabled()) {
        new LogoutIntentBuilder().launchSplash(activity);
      }
    }

    @Override
    public final void openDeeplink(BranchDeeplink deeplink) {
      UiGroup.UI.getApplication().handleBranchDeeplink(AuthHandlerActivity.this, deeplink);
    }

    @Override
    public final void retryFetch() {
      UiGroup.UI.getApplication().initNetwork();
    }

    @Override
    public final boolean isValidCodeFor(final String code, final StoreInfo storeInfo) {
      Intent intent = new Intent(AuthHandlerActivity.this, AccountSwitchingDialogActivity.class);
      intent.putExtra("EXTRA_STORE_INFO", storeInfo);
      intent.putExtra("EXTRA_AUTH_CODE", code);
      AuthHandlerActivity.this.accountSwitchLauncher.launch(intent);
      return true;
    }

    @Override
    public final void showLoading() {
      AuthHandlerActivity.this.onLoadingShown();
    }

    @Override
    public final void onUnauthorized() {
      UiGroup.UI.getApplication().initBilling();
    }

    @Override
    public final void showError(BranchCodeError branchCodeError) {
      // A null error means success. For example, null gives setLoadingState(true) and a QR login
      // event, then returns. A non-null error gives setLoadingState(false), an error event with
      // the enum's name, and a dialog whose message comes from BranchErrorTypeMapper.
      boolean isSuccess = branchCodeError == null;
      AuthHandlerActivity authHandlerActivity = AuthHandlerActivity.this;
      authHandlerActivity.setLoadingState(isSuccess);
      if (isSuccess) {
        authHandlerActivity.loginAnalytics.getValue().logLogin(OnboardingAnalytics.LoginMethod.QR);
        return;
      }
      authHandlerActivity.loginAnalytics.getValue().logLoginError(OnboardingAnalytics.LoginMethod.QR, branchCodeError.name());
      int errorMessage = BranchErrorTypeMapper.INSTANCE.toMessageRes(branchCodeError);
      // Showing a dialog on a finishing activity can fail with a window token error, so the
      // message is dropped in that case.
      if (!authHandlerActivity.isFinishing()) {
        AlertDialogFactory.create(authHandlerActivity).setMessage(errorMessage).setPositiveButton(android.R.string.ok, null).show();
      }
    }
  }
}
