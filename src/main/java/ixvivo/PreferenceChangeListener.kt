package ixvivo

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends whether the reminder is visible to the flow's collector on each change of the reminder
 * preferences.
 */
class PreferenceChangeListener(
	private val storage: IxviVoStorage,
	private val scope: ProducerScope<Boolean>
) : SharedPreferences.OnSharedPreferenceChangeListener {

	override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
		scope.trySend(storage.reminderState == IxviVoStorage.ReminderState.VISIBLE)
	}
}
