/*
 * One click listener class serves two screens, and mode picks which. Mode 0 treats the target as
 * the multi-account list fragment and asks for confirmation before the log-out-all action. Any
 * other mode treats it as an inquirer dialog view and advances the rate-app or blog flow according
 * to its current dialog type. The target is cast without checks, so a mode that does not match its
 * target throws ClassCastException.
 */
package app.accounts.list;

import android.content.Context;
import android.view.View;

import app.search.AlertDialogFactory;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.multiaccount.list.MultipleAccountListFragment;
import com.ecwid.android.ui.dashboard.rate.InquirerDialogView;
import com.ecwid.android.ui.dashboard.rate.RateDialogController;

import app.dashboard.today.DashboardActionLambda;

import dialog.AlertDialogBuilder;

import inquirer.DialogType;

import kotlin.Lazy;

import app.core2.MarketLaunchUtils;

import strings.R;

public final class ClickActionListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickActionListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object data = this.target;
        switch (this.mode) {
            case 0:
                final AccountListPresenter accountListPresenter = ((MultipleAccountListFragment) data).presenter;
                accountListPresenter.getClass();

                // The presenter action is only wrapped here; InvokeDialogClickListener runs it
                // when the OK button is pressed.
                final DashboardActionLambda logOutAllAction = new DashboardActionLambda(accountListPresenter, 1);

                final Context ctx = accountListPresenter.fragment.requireContext();
                final AlertDialogBuilder titled = AlertDialogFactory.create(ctx).setTitle(R.string.dialog_logOutAll_title);
                final InvokeDialogClickListener clickCallback = new InvokeDialogClickListener(logOutAllAction);

                // The dialog gets a title and an OK button wired to the action; no message or
                // negative button is set here.
                AlertDialogFactory.applyStyle(titled.setPositiveButton(R.string.common_labels_ok_button, clickCallback)).show();

                return;
            default:
                final InquirerDialogView inquirerDialog = (InquirerDialogView) data;
                final InquirerDialogView.OnInquirerActionListener inquirerActionListener = inquirerDialog.inquirerActionListener;

                // With no action listener attached, the click does nothing.
                if (inquirerActionListener != null) {
                    DialogType invokedFrom = inquirerDialog.dialogType;
                    if (invokedFrom == null)
                        invokedFrom = null;

                    // The listener must be a RateDialogController; any other implementation throws
                    // ClassCastException.
                    final RateDialogController rateController = (RateDialogController) inquirerActionListener;

                    // Rate types and blog types are split first, then each half switches on the
                    // exact step; types outside the listed cases reach default and do nothing.
                    if (invokedFrom.isRateType()) {
                        switch (invokedFrom) {
                            // From the main rate step the controller animates on to the
                            // store-rating step.
                            case RATE_MAIN: {
                                rateController.animateOutThenShow(DialogType.RATE_GOOGLE_PLAY);
                                break;
                            }
                            case RATE_GOOGLE_PLAY: {
                                // The state is saved as complete and the inquirer shown before the
                                // market launch, which is given this app's own package name.
                                final DialogType googlePlayState = DialogType.RATE_COMPLETE;
                                rateController.saveDialogState(googlePlayState);
                                rateController.router.showInquirer();

                                final Context appContext = rateController.applicationContext;
                                final String packageName = appContext.getPackageName();
                                MarketLaunchUtils.INSTANCE.launchMarket(appContext, packageName);

                                break;
                            }
                            case RATE_FEEDBACK: {
                                // In the rate flow, feedback is sent after the complete state is
                                // saved; the blog flow below sends it first.
                                final DialogType feedbackState = DialogType.RATE_COMPLETE;
                                rateController.saveDialogState(feedbackState);
                                rateController.router.showInquirer();
                                rateController.sendFeedback();
                                break;
                            }
                            default:
                                break;
                        }
                    } else {
                        switch (invokedFrom) {
                            case BLOG_MAIN: {
                                // From the main blog step the controller animates on to the
                                // subscribe step.
                                rateController.animateOutThenShow(DialogType.BLOG_SUBSCRIBE);
                                break;
                            }
                            case BLOG_SUBSCRIBE: {
                                final EcwidApplication appInstance = rateController.application;
                                // Subscribes the device to the blog's push channel and keeps the setting.
                                appInstance.installationManager.setArticleChannel(true);

                                // The complete state is saved only after the channel setting, so a
                                // throw there skips saving it.
                                final DialogType subscribeState = DialogType.BLOG_COMPLETE;
                                rateController.saveDialogState(subscribeState);
                                rateController.router.showInquirer();
                                break;
                            }
                            case BLOG_FEEDBACK: {
                                rateController.sendFeedback();
                                final DialogType feedbackBlogState = DialogType.BLOG_COMPLETE;
                                rateController.saveDialogState(feedbackBlogState);
                                rateController.router.showInquirer();
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
        }
    }
}
