/*
 * Opens the detail screen for a report metric on the modal navigator. Each metric picks a Cicerone
 * screen, which is opened with navigateTo on the router returned for NavigatorType.MODAL.
 */
package analytics.reports;

import app.api.AnalyticsTracker;

import com.github.terrakok.cicerone.Screen;

import app.di10.ConversionsScreen;
import app.di10.ReportsOrdersTab;
import app.di10.VisitorsScreen;

import app.modal2.NavigatorType;

import app.reports3.ReportsMetric;

import kotlin.NoWhenBranchMatchedException;

public final class ReportDetailModalOpener {
    public final AnalyticsTracker router;

    public ReportDetailModalOpener(AnalyticsTracker router) {
        this.router = router;
    }

    public final void showDetail(ReportsMetric item) {
        Screen callbacks;
        // ORDERS and REVENUE share the orders tab screen; a null metric throws
        // NullPointerException here.
        switch (item) {
            case VISITORS:
                callbacks = new VisitorsScreen();
                break;
            case CONVERSION:
                callbacks = new ConversionsScreen();
                break;
            case ORDERS:
            case REVENUE:
                callbacks = new ReportsOrdersTab();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        AnalyticsTracker.getRouter(NavigatorType.MODAL).navigateTo(callbacks);
    }
}
