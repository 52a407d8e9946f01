/*
 * Constructs and returns a new PreferencesHolder each time it is called.
 */
package app.di10

import app.preferences.PreferencesHolder

object PreferencesHolderDefinition : () -> PreferencesHolder {
    override fun invoke(): PreferencesHolder {
        return PreferencesHolder()
    }
}
