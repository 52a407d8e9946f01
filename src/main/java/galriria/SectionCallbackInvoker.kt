/*
 * Reads the holder's listener at call time and invokes it; a null listener means nothing happens.
 */
package galriria

class SectionCallbackInvoker(
    private val holder: SectionCallbackHolder,
) : () -> Unit {
    override fun invoke() {
        holder.listener?.invoke()
    }

}
