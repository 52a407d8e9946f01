/*
 * Stores value under key in the editor, or calls c() and removes key from a_6 when value is null.
 * After either branch it passes the same editor to colorIds.update.
 */
package app.subscribe

import y5.a_2
import y5.d_2

internal class SubscriptionLambda(private val value: Any?, private val key: d_2.a_2<Any?>, private val colorIds: ColorIds) {
    suspend operator fun invoke(editor: a_2) {
        if (value != null) {
            editor.d(key, value)
        } else {
            editor.c()
            editor.a_6.remove(key)
        }

        colorIds.update(editor)
    }
}
