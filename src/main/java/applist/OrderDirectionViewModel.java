/*
 * State-holding view model for the order directions screen, with OrderDirectionViewState as its
 * state type. It keeps the repository, dispatcher provider, logger and direction analytics passed
 * to its constructor. The click listener reaches the logger through the analytics field.
 */
package applist;

import coroutines.DispatcherProvider;

import logging.Logger2;

import app.mvi.StateViewModel;

import di4.DirectionAnalytics;
import orderdirection.DirectionsRepository;

public final class OrderDirectionViewModel extends StateViewModel<OrderDirectionViewState, Object> {

    public final DispatcherProvider dispatcher;
    public final Logger2 analytics;
    public final DirectionsRepository repository;
    public final DirectionAnalytics directionsProvider;

    /**
     * Starts with two nulls and two false flags.
     */
    @Override
    public final OrderDirectionViewState createInitialState() {
        // Real values arrive later through state updates.
        return new OrderDirectionViewState(null, false, null, false);
    }

    public OrderDirectionViewModel(DirectionsRepository repository, DispatcherProvider dispatcher, Logger2 analytics, DirectionAnalytics directionsProvider) {
        this.repository = repository;
        this.dispatcher = dispatcher;
        this.analytics = analytics;
        this.directionsProvider = directionsProvider;
    }
}
