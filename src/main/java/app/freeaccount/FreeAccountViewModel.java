/*
 * Presenter for the free-account screen. It takes its services from singletons and Koin, and runs
 * coroutines in a main-thread supervisor scope whose jobs it records so that onCleared can cancel
 * them. Event-bus handlers restart the app after a popup account activation or an ACTIVE
 * application status. updateTrialState turns the known-or-unknown trial state into the upgrade
 * button's loader and a navigation choice, acting on the fragment only while it is attached.
 */
package app.freeaccount;

import com.ecwid.android.AppState;
import com.ecwid.android.EcwidApplication;
import com.ecwid.android.ui.freeaccount.FreeAccountFragment;
import com.ecwid.android.uikit.widgets.MaterialButtonWithLoader;

import app.account.AccountStore;
import app.auth3.Analytics;
import app.billing.resolution.AvailabilityChannel;
import app.billing.resolution.BillingAvailabilityManager;
import app.binding.Bindable;
import app.core2.PlanManager;
import app.features.StoreFeature;
import app.api.AnalyticsTracker;
import navigation.NavigationRouter;

import injection.KoinInjection;

import app.events.EventHub;
import org.greenrobot.eventbus.Subscribe;

import app.account.AccountActivatedEvent;
import app.status.ApplicationStatusLoaded;
import app.subscription.ApplicationState;

import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import org.greenrobot.eventbus.ThreadMode;

public final class FreeAccountViewModel implements Bindable<Object> {
  public final AccountStore settings;
  public final Analytics repository;
  public final BillingAvailabilityManager billing;
  public final NavigationRouter navigationFlow;
  public final EcwidApplication app;
  public final AppState appState;
  /**
   * Main dispatcher plus a SupervisorJob, so one failing child does not cancel the other launched
   * jobs.
   */
  public final ContextScope scope;
  /**
   * A raw list of every Job started through launchJob. Entries are only dropped in onCleared,
   * after cancellation.
   */
  public final ArrayList jobs;
  /**
   * Nullable. Each use below checks it before touching the view.
   */
  public FreeAccountFragment fragment;
  /**
   * Null while the trial state is unknown, which makes updateTrialState show the loader and skip
   * navigation.
   */
  public AvailabilityChannel trialState;
  public boolean loading;
  public FreeAccountViewModel() {
    this(0);
  }
  /**
   * The int argument is not read, and every dependency comes from a static instance or Koin.
   */
  public FreeAccountViewModel(int unused) {
    AccountStore accountService = AccountStore.instance;
    Analytics analytics = Analytics.instance;
    BillingAvailabilityManager billingManager = (BillingAvailabilityManager) KoinInjection.resolve(BillingAvailabilityManager.class, null, 6);
    EcwidApplication application = EcwidApplication.instance;
    AppState state = AppState.INSTANCE;
    this.settings = accountService;
    this.repository = analytics;
    this.billing = billingManager;
    // The router of the screen's own navigator, which the fragment registers under the same name.
    this.navigationFlow = new NavigationRouter(AnalyticsTracker.routerOf(FreeAccountFragment.NAVIGATOR_NAME));
    this.app = application;
    this.appState = state;
    this.scope = new ContextScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob((Job) null)));
    this.jobs = new ArrayList();
  }


  @Override
  public final void onCleared() {
    ArrayList jobs = this.jobs;
    for (Job job : (ArrayList<Job>) jobs) {
      // Every job is cancelled before the list is cleared, so none keeps running after the screen
      // is gone.
      job.cancel(null);
    }

    jobs.clear();
    EventHub.getDefault().unregister(this);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public final void onAccountActivated(AccountActivatedEvent accountActivatedEvent) {
    EventHub.getDefault().clearSticky();
    // Only a popup activation restarts the app, but sticky state is cleared in either case.
    if(accountActivatedEvent.isPopup) {
      this.app.restart();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onApplicationStatusLoaded(ApplicationStatusLoaded applicationStatusLoaded) {
    ApplicationState state = applicationStatusLoaded.status.getStatus();
    // Any status other than ACTIVE leaves the screen as it is.
    if(ApplicationState.ACTIVE == state) {
      this.app.restart();
    }
  }

  /** Shows in the screen's title how many days of the trial are left. */
  public final void changeTrialDaysLabel(int days) {
    // A new binder is built per call, bound to this view model with kind 0.
    new TrialDaysLabelBinder(this, 0).invoke(days);
  }

  /** Shows on the screen the date the trial ends (the last day has come). */
  public final void saveTrialExpiresEvent(Date expirationDate) {
    new FreeAccountCallback(this, 0).invoke(expirationDate);
  }

  public final void launchJob(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
    // Starts at once on the main dispatcher. The job is kept for cancellation in onCleared.
    Job job = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    this.jobs.add(job);
  }

  public final void updateTrialState() {
    boolean flag;
    if(this.trialState != null) {
      flag = true;
    }
    else {
      flag = false;
    }

    // Loading is the inverse of knowing the trial state. With trialState null the button spins and
    // no navigation follows.
    this.loading = !flag;
    FreeAccountFragment freeAccountFragment = this.fragment;
    if(freeAccountFragment != null) {
      MaterialButtonWithLoader materialButtonWithLoader = freeAccountFragment.getUpgradeButton();
      if(materialButtonWithLoader != null) {
        materialButtonWithLoader.setLoading(this.loading);
      }
    }

    if(flag) {
      // With the state known, a trial plan goes to "trial" with TRIAL_ACITVE, and anything else
      // goes to "free_user" with TRIAL_OVER.
      if((PlanManager.isTrialPlan())) {
        FreeAccountFragment trialFragment = this.fragment;
        if(trialFragment != null) {
          trialFragment.navigateTo("trial", StoreFeature.TRIAL_ACITVE);
        }
      }
      else {
        FreeAccountFragment freeFragment = this.fragment;
        if(freeFragment != null) {
          freeFragment.navigateTo("free_user", StoreFeature.TRIAL_OVER);
        }
      }
    }
  }
}
