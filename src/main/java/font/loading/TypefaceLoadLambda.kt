/*
 * Resolves a TypefaceRequest synchronously through the loader's platform resolver, choosing the
 * path by the family's type, and wraps the typeface in FontResult.Loaded.
 */
package font.loading

internal class TypefaceLoadLambda(
    private val loader: FontLoader,
    private val request: TypefaceRequest
) : ((FontResult) -> Unit) -> FontResult {
    override operator fun invoke(onAsyncCompletion: (FontResult) -> Unit): FontResult {
        val fontFamily = request.fontFamily
        // font list families are not resolved here
        if (fontFamily is FontListFamily) {
            throw NullPointerException()
        }
        val resolver = loader.platformAdapter.resolver
        val style = request.fontStyle
        val weight = request.fontWeight
        val typeface = when (fontFamily) {
            // A null family and the system default both go to createDefault with the requested
            // weight and style. A family of any type not listed here throws IllegalStateException.
            null, is SystemDefaultFamily -> resolver.createDefault(weight, style)
            is NamedFontFamily -> resolver.createNamed(fontFamily, weight, style)
            is LoadedFontFamily -> fontFamily.typeface!!
            else -> throw IllegalStateException("Could not load font")
        }
        return FontResult.Loaded(typeface, true)
    }
}
