/*
 * Resolves a product id to a CustomerPagerAction through loadSource.
 */
package app.cache;

import app.customer.pager.CustomerPagerAction;

public interface ProductSource
{
    CustomerPagerAction loadSource(long productId);
}
