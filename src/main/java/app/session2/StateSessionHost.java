/*
 * A session host tied to one OrdersPagingCoordinator. When that coordinator is an
 * OrdersPagingCoordinatorImpl, s1 passes this host to its hosts' s and then d, and t1 passes it to
 * s alone. Other coordinator types get no calls.
 */
package app.session2;

public final class StateSessionHost extends BaseSessionHost {

    public OrdersPagingCoordinator state;

    public StateSessionHost(OrdersPagingCoordinator ordersPagingCoordinator) {
        this.state = ordersPagingCoordinator;
    }

    @Override
    public final void s1() {

        // state is read once, so both calls target the same coordinator.
        OrdersPagingCoordinator sessionState = this.state;
        if (sessionState instanceof OrdersPagingCoordinatorImpl) {
            ((OrdersPagingCoordinatorImpl) sessionState).hosts.s(this);
        }
        if (sessionState instanceof OrdersPagingCoordinatorImpl) {
            ((OrdersPagingCoordinatorImpl) sessionState).hosts.d(this);
        }
        // This writes back the same coordinator that was read at the start, so s1 leaves state
        // unchanged.
        this.state = sessionState;
    }

    @Override
    public final void t1() {
        OrdersPagingCoordinator sessionState = this.state;
        if (sessionState instanceof OrdersPagingCoordinatorImpl) {
            ((OrdersPagingCoordinatorImpl) sessionState).hosts.s(this);
        }

    }
}
