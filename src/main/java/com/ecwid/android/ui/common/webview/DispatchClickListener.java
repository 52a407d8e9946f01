/*
 * Click handler chosen by type over an untyped target. Type 0 shares the store link as plain text
 * from EditStarterSiteWebViewFragment. Any other type runs the progress callback of a
 * DashboardTodoCardWidget. The target is cast to the branch's class without a check, so the type
 * must match it.
 */
package com.ecwid.android.ui.common.webview;

import android.view.View;

import share.TextShare;
import sharing.ShareManager;
import sharing.ShareTarget;

import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoCardWidget;

import localization.R;
import app.di10.AppResources;
import app.profile3.AccountSettingsManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public DispatchClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                int i2 = EditStarterSiteWebViewFragment.DEFAULT_CODE;
                EditStarterSiteWebViewFragment editStarterSiteWebViewFragment = (EditStarterSiteWebViewFragment) obj;
                editStarterSiteWebViewFragment.getClass();
                AccountSettingsManager accountSettingsManager = AccountSettingsManager.INSTANCE;
                accountSettingsManager.getClass();
                // The link is read from the current account settings, not from the fragment.
                String link = AccountSettingsManager.currentSettings.getStoreUrl();
                // An empty store URL shares nothing, and the click is then ignored.
                if (link.length() != 0) {
                    ShareManager shareManager = ShareManager.getInstance();
                    String title = AppResources.INSTANCE.getString(R.string.dashboard_share_store_link);
                    // The share carries a localized title and the store link as its text. The
                    // third argument to share is null.
                    TextShare share = new TextShare(title);
                    share.setText(link);
                    shareManager.share(ShareTarget.PLAIN_TEXT, share, null);
                    break;
                }
                break;
            default:
                DashboardTodoCardWidget dashboardTodoCardWidget = (DashboardTodoCardWidget) obj;
                // onProgressClick is optional, so a card without one ignores the click.
                Function0<Unit> function0 = dashboardTodoCardWidget.onProgressClick;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
        }
    }
}
