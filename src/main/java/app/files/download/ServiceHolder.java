/*
 * Holds one products network API and one product storage, each created when the holder is built.
 */
package app.files.download;

import app.products.query.ProductStorage;
import app.zaldenix.ProductsNetworkApi;

public final class ServiceHolder
{
    public final ProductsNetworkApi primaryService = new ProductsNetworkApi();
    public final ProductStorage secondaryService = new ProductStorage();
}
