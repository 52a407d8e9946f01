package app.deeplink2

/** Where a deep link leads, matched against the link by [uriName]. */
interface DeepLinkTarget {
    val uriName: String
}
