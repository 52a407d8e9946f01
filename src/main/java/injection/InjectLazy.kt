package injection

/** The instance that Koin holds for [cls], resolved once on first use. */
fun <T> injectLazy(cls: Class<T>): Lazy<T> = KoinInjection.injectLazy(cls)
