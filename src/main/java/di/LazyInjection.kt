package di

import org.koin.java.KoinJavaComponent

/** Koin's lazy injection by class, typed by that class. */
object LazyInjection {
    @JvmStatic
    fun <T : Any> inject(type: Class<T>): Lazy<T> = KoinJavaComponent.inject(type)
}
