package app.deeplink2

/** The target of a link that names no known destination; no handler lists it, so such a link opens nothing. */
object DefaultDeepLinkTarget : DeepLinkTarget {
    override val uriName: String = ""
}
