package realm.platform

/**
 * Realm's platform file helpers under their short name, handing on to [FileUtils]: [a] the
 * name separator, a(path) whether a file is there.
 */
object h_2 {
    @JvmField
    val a: String = FileUtils.separator

    fun a(path: String): Boolean = FileUtils.fileExists(path)
}
