package app.di10

class FactoryStateSupplier : Function0<FeatureFlags> {

    /**
     * Returns the shared FeatureFlags, the same object CoreModules2 registers.
     */
    override fun invoke(): FeatureFlags {
        return FeatureFlags
    }
}
