package app.cache;

import destinations.FragmentScreen;

/**
 * Resolves an id to the screen that shows what it names.
 */
public interface ProductLoader
{
    FragmentScreen loadSource(long productId);

    /** The details of one of a customer's orders, opened from the customer's details. */
    default app.screens.OrderDetailsScreen orderDetails(long customerId, String orderId) {
        return new app.screens.OrderDetailsScreen(orderId, null, "customer", false, false);
    }
}
