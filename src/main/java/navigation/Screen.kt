package navigation

/**
 * A screen that the app's navigators open: Cicerone's Screen, keyed by default by its class name. Java screens reach
 * the default key through Screen.DefaultImpls.getKey(this).
 */
interface Screen : com.github.terrakok.cicerone.Screen {

    val key: String
        get() = javaClass.name

    override val screenKey: String
        get() = key
}
