/*
 * Keeps a three-value reminder state in the billing reminder preferences, stored separately per
 * storeId of the sync controller's last sync. reminderState reads and writes through stateStore,
 * and stateFlow keeps a change listener registered only while it is collected.
 */
package ixvivo

import android.content.SharedPreferences
import app.account.PreferencesProvider
import app.auth3.SyncController
import app.prefs2.SharedPreference
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class IxviVoStorage(private val provider: SyncController) {

	private val preferences: SharedPreferences = PreferencesProvider.getPreferences(PreferencesProvider.PreferenceFile.BILLING_REMINDER)

	/**
	 * The key lambda runs on every read and write, so a new storeId switches to another stored
	 * value without rebuilding this object.
	 */
	internal val stateStore: ReminderPreference<ReminderState> =
		ReminderPreference(preferences, { provider.lastSync .storeId },
			ReminderStateParser, ReminderState.HIDDEN_NEVER_BEEN_VISIBLE)


	var reminderState: IxviVoStorage.ReminderState by stateStore

	val stateFlow: Flow<Boolean> = callbackFlow {

		val listener = PreferenceChangeListener(this@IxviVoStorage, this)

		preferences.registerOnSharedPreferenceChangeListener(listener)
		// Report the current state right away
		listener.onSharedPreferenceChanged(preferences, null)

		awaitClose {
			preferences.unregisterOnSharedPreferenceChangeListener(listener)
		}
	}

	enum class ReminderState {
		HIDDEN_NEVER_BEEN_VISIBLE, VISIBLE, HIDDEN_BEEN_VISIBLE
	}

	private object ReminderStateParser: (String) -> ReminderState {
		/**
		 * valueOf throws for any string that is not a constant name, and read does not catch it.
		 */
		override fun invoke(s: String): ReminderState = ReminderState.valueOf(s)
	}

	class ReminderPreference<E: Enum<E>>(preferences: SharedPreferences,
	                                     private val keySupplier: () -> Any?,
	                                     private val parser: (String) -> ReminderState,
	                                     private val defaultState: ReminderState) :
		SharedPreference<ReminderState>(preferences, "reminder_state") {

		override fun read(preferences: SharedPreferences, key: String): ReminderState {

			// With key reminder_state and storeId 42 the stored key is reminder_state_42; a
			// missing entry gives defaultState.
			return preferences.getString("${key}_${keySupplier()}", null)?.let { stateString ->
				parser(stateString)
			} ?: defaultState

		}

		override fun write(editor: SharedPreferences.Editor, key: String, value: ReminderState) {
			editor.putString("${key}_${keySupplier()}", value.name)
		}
	}

}
