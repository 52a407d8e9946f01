/*
 * Handles button actions from an inquirer dialog that runs two flows, rate and blog, and records
 * each step in shared preferences. onDialogAction either ends the rate flow as denied, finishes a
 * blog step, or calls animateOutThenShow, which fades the dialog out, saves the next state and
 * fades it back in. saveDialogState stores the step id under a rate or blog key, writes the
 * first-appearance time once, and updates the view unless the id counts as complete. The
 * constructor does not set inquirerDialog or router, so both must be assigned before any action
 * arrives.
 */
package com.ecwid.android.ui.dashboard.rate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.SharedPreferences;

import com.ecwid.android.EcwidApplication;

import app.di10.AppResources;
import app.di10.StringIds;
import app.dashboard.today.InquirerDialogHelper;
import app.di3.AppViewModel;
import app.notifications2.NotificationPreferences;
import app.prefs.PreferencesStore;
import email.EmailSender;

import strings.R;

import injection.KoinInjection;

import inquirer.DialogType;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Pair;

public final class RateDialogController implements InquirerDialogView.OnInquirerActionListener {

    static {
        TimeUnit.HOURS.toMillis(40L);
        TimeUnit.DAYS.toMillis(30L);
    }

    public final EcwidApplication applicationContext;

    public final EmailSender emailSender;

    public final Lazy<NotificationPreferences> userSession;

    public final PreferencesStore preferences;

    public final Lazy<AppViewModel> conditions;

    public final EcwidApplication application;

    public InquirerDialogView inquirerDialog;

    public InquirerDialogHelper router;

    /**
     * Both application fields refer to EcwidApplication.instance; NotificationPreferences and
     * AppViewModel come from lazy Koin injection and are resolved only on their first getValue().
     */
    public RateDialogController() {
        EcwidApplication application = EcwidApplication.instance;
        this.application = application;
        this.applicationContext = application;
        this.emailSender = EmailSender.INSTANCE;
        this.userSession = KoinInjection.injectLazy(NotificationPreferences.class);
        this.preferences = new PreferencesStore();
        this.conditions = KoinInjection.injectLazy(AppViewModel.class);
    }

    /**
     * Stores that rating was declined, plus the decline time in epoch milliseconds, through two
     * separate asynchronous apply() calls, then asks the router to show the inquirer again.
     */
    public final void markRateDenied() {
        PreferencesStore preferencesStore = this.preferences;
        SharedPreferences.Editor edit = preferencesStore.preferences.edit();
        edit.putBoolean("rateDenied", true);
        edit.apply();
        long tm = Calendar.getInstance().getTimeInMillis();
        SharedPreferences.Editor edit1 = preferencesStore.preferences.edit();
        edit1.putLong("rateDeniedTime", tm);
        edit1.apply();
        this.router.showInquirer();
    }

    /**
     * The subject comes from a formatted string whose application_name placeholder is filled with
     * the app name; the email is then composed to the address held in the feedback_email string.
     */
    public final void sendFeedback() {
        AppResources resources = AppResources.INSTANCE;
        String applicationName = resources.getString(R.string.application_name);
        Pair[] pairs = new Pair[]{new Pair<>("application_name", applicationName)};
        String subject = resources.getFormatter().format(R.string.application_feedback_email_subject, pairs);
        EmailSender.composeEmail(subject, resources.getString(StringIds.feedback_email));
    }

    /**
     * Rate flow: the Google Play and feedback steps both end the flow as denied, and the main step
     * moves on to RATE_FEEDBACK. Blog flow: the feedback and subscribe steps both store
     * BLOG_COMPLETE and hand control back to the router, and the main step moves on to
     * BLOG_FEEDBACK. Any type not named in a switch is ignored.
     */
    @Override
    public final void onDialogAction(DialogType type) {
        if (type.isRateType()) {
            switch (type) {
                case RATE_GOOGLE_PLAY:
                case RATE_FEEDBACK:
                    markRateDenied();
                    break;
                case RATE_MAIN:
                    animateOutThenShow(DialogType.RATE_FEEDBACK);
                    break;
            }
        } else {
            switch (type) {
                case BLOG_FEEDBACK:
                case BLOG_SUBSCRIBE:
                    saveDialogState(DialogType.BLOG_COMPLETE);
                    this.router.showInquirer();
                    break;
                case BLOG_MAIN:
                    animateOutThenShow(DialogType.BLOG_FEEDBACK);
                    break;
            }
        }
    }

    /**
     * Fades the dialog to alpha 0 over showingDelay milliseconds. Only when that fade ends is the
     * new state saved and shown, and then the dialog fades back in over the same duration.
     */
    public final void animateOutThenShow(final DialogType newState) {
        InquirerDialogView animationTarget = this.inquirerDialog;
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                RateDialogController controller = RateDialogController.this;
                controller.saveDialogState(newState);
                InquirerDialogView dialog = controller.inquirerDialog;
                dialog.animate().alpha(1.0f).setDuration(dialog.showingDelay);
                // ViewPropertyAnimator keeps its listener for later animations. Clearing it here,
                // right after the fade-in is queued, stops the end of the fade-in from running
                // this step again.
                controller.inquirerDialog.animate().setListener(null);
            }
        };
        animationTarget.animate().alpha(0.0f).setDuration(animationTarget.showingDelay).setListener(listener);
    }

    /**
     * The state is written under blogDialog or rateDialog depending on isRateType, so each flow
     * keeps its own current step.
     */
    public final void saveDialogState(DialogType newState) {
        if (!newState.isRateType()) {
            int bd = newState.getId();
            PreferencesStore preferencesStore = this.preferences;
            SharedPreferences.Editor editor = preferencesStore.preferences.edit();
            editor.putInt("blogDialog", bd);
            editor.apply();
            // The time is written only while the stored value is still 0, which is the default for
            // a missing key, so later steps keep the first timestamp.
            if (preferencesStore.preferences.getLong("blogDialogFirstAppear", 0L) == 0L) {
                long tm = Calendar.getInstance().getTimeInMillis();
                SharedPreferences.Editor editor1 = preferencesStore.preferences.edit();
                editor1.putLong("blogDialogFirstAppear", tm);
                editor1.apply();
            }
        } else {
            int rd = newState.getId();
            PreferencesStore preferencesStore2 = this.preferences;
            SharedPreferences.Editor editor2 = preferencesStore2.preferences.edit();
            editor2.putInt("rateDialog", rd);
            editor2.apply();
            if (preferencesStore2.preferences.getLong("rateDialogFirstAppear", 0L) == 0L) {
                long tm2 = Calendar.getInstance().getTimeInMillis();
                SharedPreferences.Editor editor3 = preferencesStore2.preferences.edit();
                editor3.putLong("rateDialogFirstAppear", tm2);
                editor3.apply();
            }
        }
        // For ids that DialogType.isComplete accepts, the state is only stored, and the view keeps
        // what it currently shows.
        if (!DialogType.isComplete(newState.getId())) {
            this.inquirerDialog.setData(newState);
        }
    }

}
