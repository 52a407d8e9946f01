/*
 * Zero-argument function object returning null, the default for CurrentOwnerLocal.
 */
package app.compose

object NullProviderLambda : () -> Nothing? {
    override fun invoke() = null
}
