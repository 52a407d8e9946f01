/*
 * Relays editor actions to the adapter's current onEditorAction, skipping when it is null.
 */
package galriria

import android.view.KeyEvent

internal class EditorActionReference(private val adapter: SurchargeAdapter) : Function2<Int?, KeyEvent?, Unit> {
    override fun invoke(actionId: Int?, event: KeyEvent?) {
        adapter.onEditorAction?.invoke(actionId, event)
    }
}
