/*
 * Bridges a shared-preferences listener into a flow of the new support chat message count, with
 * the listener registered only for as long as the flow is collected.
 */
package app.dashboard.today

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import storage.MessageCountSource

private const val NEW_MESSAGES_KEY = "count_new_messages_in_chat_online_preferences"

/** The count of new support chat messages: the stored count now, then each time it changes. */
fun requestVerificationBadge(source: MessageCountSource): Flow<Int> = callbackFlow {
    val preferences = source.preferences
    // Changes to other keys of the same preferences send nothing, and a missing count reads as 0.
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, key ->
        if (key == NEW_MESSAGES_KEY) trySend(changed.getInt(NEW_MESSAGES_KEY, 0))
    }
    trySend(preferences.getInt(NEW_MESSAGES_KEY, 0))
    preferences.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}
