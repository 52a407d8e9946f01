package injection

/** Looks up what Koin holds. */
object Injector {

    /** The instance that Koin holds for [cls], resolved once on first use. */
    @JvmStatic
    fun <T> inject(cls: Class<T>): Lazy<T> = KoinInjection.injectLazy(cls)
}
