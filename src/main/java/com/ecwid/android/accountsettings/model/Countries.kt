/*
 * Gives a String-keyed map of Country values its own named type, kept by @Keep.
 */
package com.ecwid.android.accountsettings.model

import androidx.annotation.Keep
import app.profile3.Country

@Keep
internal class Countries: HashMap<String, Country>()
