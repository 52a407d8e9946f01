package persistence

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.contacts.LoadingState

/**
 * The sort options that a sort sheet opens with, kept in the sheet's arguments as the field's name and the direction,
 * under keys that start with [keyPrefix]; [defaultSort] stands while none are stored.
 */
class SortArguments(val keyPrefix: String = "sort_options_") {

    val defaultSort: LoadingState
        get() = LoadingState.DEFAULT

    fun keyFor(name: String, prefix: String): String = prefix + name

    fun setValue(fragment: Fragment, options: LoadingState) {
        val arguments = fragment.arguments ?: Bundle().also { fragment.arguments = it }
        arguments.putString(keyFor("field_name", keyPrefix), options.sortField.name)
        arguments.putBoolean(keyFor("is_ascending", keyPrefix), options.ascending)
    }
}
