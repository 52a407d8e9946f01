/*
 * Builds the order editor store once during class initialization, calls renderCurrentState, then
 * exposes it as instance.
 */
package order.editor;

public final class CustomerModule {
    public static final CustomerModuleConfig instance;

    static {
        CustomerModuleConfig customerModuleConfig = new CustomerModuleConfig();
        customerModuleConfig.renderCurrentState();
        instance = customerModuleConfig;
    }
}
