package b2

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi

/**
 * Compose's [Composer] under the short name that the compiled composables give it: each member that they call by a
 * letter hands on to the real composer ([composer]).
 */
@OptIn(InternalComposeApi::class)
class i_2(@JvmField val composer: Composer) {

    /** getSkipping: whether the composable may skip its body. */
    fun h(): Boolean = composer.skipping

    /** skipToGroupEnd. */
    fun C() = composer.skipToGroupEnd()

    /** startReplaceGroup(key). */
    fun u(key: Int) = composer.startReplaceGroup(key)

    /** endReplaceGroup. */
    fun G() = composer.endReplaceGroup()

    /** consume(local): the composition local's current value. */
    fun <T> n(local: CompositionLocal<T>): T = composer.consume(local)

    /** getCompoundKeyHash. */
    fun D(): Int = composer.compoundKeyHash

    /** getCurrentCompositionLocalMap. */
    fun l(): CompositionLocalMap = composer.currentCompositionLocalMap

    /** getApplier. */
    fun i(): Applier<*> = composer.applier

    /** startReusableNode. */
    fun A() = composer.startReusableNode()

    /** getInserting: whether the composer is inserting new nodes. */
    fun e(): Boolean = composer.inserting

    /** createNode(factory). */
    fun <T> B(factory: () -> T) = composer.createNode(factory)

    /** useNode. */
    fun m() = composer.useNode()

    /** rememberedValue. */
    fun v(): Any? = composer.rememberedValue()

    /** updateRememberedValue(value). */
    fun o(value: Any?) = composer.updateRememberedValue(value)

    /** changed(value). */
    fun H(value: Any?): Boolean = composer.changed(value)

    /** startRestartGroup(key). */
    fun g(key: Int): Composer = composer.startRestartGroup(key)

    /** Composer.Companion: [a] is Composer.Empty, the remembered value of a slot not yet filled. */
    object a_2 {
        @JvmField
        val a: Any = Composer.Empty
    }
}
