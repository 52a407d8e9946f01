package app.core2;

import app.account2.StoreStateHolder;

import kotlin.jvm.JvmOverloads;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.orders4.OrdersModel;

import app.store.stats.StoreStatisticsStore;

/**
 * Field names don't match the types they hold; router holds the analytics singleton.
 */
public final class ComponentHolder {
    public final StoreStateHolder repository;
    public final AnalyticsTracker router;
    public final CoroutineScope scope;
    public final StoreStatisticsStore config;
    public final OrdersModel service;

    @JvmOverloads
    public ComponentHolder(OrdersModel ordersModel, StoreStatisticsStore storeStatisticsStore, StoreStateHolder storeStateHolder) {

        AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
        // Each holder creates its own scope rather than sharing one.
        CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.service = ordersModel;
        this.config = storeStatisticsStore;
        this.router = analyticsTracker;
        this.repository = storeStateHolder;
        this.scope = coroutineScope;
    }
}
