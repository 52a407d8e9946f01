/*
 * Declares the customers feature as a singleton AppModule under the path "features/customers",
 * with CustomersModule.COMMON as the single entry of its module array.
 */
package app.features.customers;

import app.auth3.AppModule;
import app.customers.CustomersModule;

public final class CustomersFeature extends AppModule {
    public static final CustomersFeature CUSTOMERS = new CustomersFeature("features/customers", new AppModule[]{CustomersModule.COMMON});

    public CustomersFeature(String str, AppModule[] appModuleArr) {
        super(str, appModuleArr);
    }
}
