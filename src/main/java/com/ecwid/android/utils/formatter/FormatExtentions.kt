/*
 * Applies one account's settings to the registry's number formatter, its date formatter and the
 * shared app config.
 */
package com.ecwid.android.utils.formatter

import androidx.annotation.Keep
import app.format3.DateFormatter
import app.format.FormatterRegistry
import app.profile3.AccountSettings
import app.timezone.AppConfig

@Keep
internal fun FormatterRegistry.applyProfile(profile: AccountSettings) {
    formateManager.update(profile)
    (dateFormatter.value as DateFormatter).applySettings(profile)
    AppConfig.applySettings(profile)
}
