package coroutinescopes

/** The names under which the app's shared coroutine scopes are registered in Koin (named(Qualifiers.X)). */
object Qualifiers {
    /** The scope that repositories run their background work in; it outlives every screen. */
    const val REPOSITORY = "repository"
}
