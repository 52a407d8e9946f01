/*
 * Extends OrdersListView with four screen commands: refresh content, show loading, retry and
 * close.
 */
package app.presenter;

import app.search.OrdersListView;

public interface Controller extends OrdersListView {
    void refreshContent();

    void showLoading();

    void retry();

    void close();
}
