/*
 * Bundles the orders model, statistics store and store state passed in by the caller with two
 * values it creates itself: the shared AnalyticsTracker instance, kept as router, and a coroutine
 * scope. Each holder also gets its own plain Object in the lock field. Every field is final and
 * set once in the constructor.
 */
package app.core2;

import app.account2.StoreStateHolder;

import kotlin.jvm.JvmOverloads;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.orders4.OrdersModel;

import app.store.stats.StoreStatisticsStore;

/**
 * What the rating collector reads: the orders, the store's statistics and its state; router holds the analytics singleton.
 */
public final class ComponentHolder {
    public final StoreStateHolder storeStateHolder;
    public final AnalyticsTracker router;
    public final CoroutineScope scope;
    public final StoreStatisticsStore statistics;
    public final OrdersModel ordersModel;
    public final Object lock = new Object();

    @JvmOverloads
    public ComponentHolder(OrdersModel ordersModel, StoreStatisticsStore storeStatisticsStore, StoreStateHolder storeStateHolder) {

        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        // The scope is built on Dispatchers.IO, so coroutines launched in it run on the IO thread
        // pool, off the main thread.
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.ordersModel = ordersModel;
        this.statistics = storeStatisticsStore;
        this.router = analyticsTracker;
        this.storeStateHolder = storeStateHolder;
        this.scope = coroutineScope;
    }
}
