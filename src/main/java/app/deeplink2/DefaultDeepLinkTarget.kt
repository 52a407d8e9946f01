package app.deeplink2

/** The target of a link that names no known destination: a plain launch of the app (AppLaunchDeepLink handles it). */
object DefaultDeepLinkTarget : DeepLinkTarget {
    override val uriName: String = ""
}
