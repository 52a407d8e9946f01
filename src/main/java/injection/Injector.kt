package injection

import app.auth3.AppModule
import app.paging.PagingModule

/** Looks up what Koin holds. */
object Injector {

    /** The instance that Koin holds for [cls], resolved once on first use. */
    @JvmStatic
    fun <T> inject(cls: Class<T>): Lazy<T> = KoinInjection.injectLazy(cls)

    /** The paged lists' module of the app's module tree. */
    @JvmStatic
    val component: AppModule
        get() = PagingModule.INSTANCE
}
