package app.cache;

import app.customer.nav.SourceEntry;

/**
 * Resolves a product id to the SourceEntry it is loaded from.
 */
public interface ProductLoader
{
    SourceEntry loadSource(long productId);
}
