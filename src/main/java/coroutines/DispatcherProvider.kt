package coroutines

/** Hands the coroutine dispatchers to the order directions screen's view model; Koin holds one (di4.KoinModules). */
class DispatcherProvider
