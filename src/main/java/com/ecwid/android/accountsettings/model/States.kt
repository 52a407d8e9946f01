/*
 * Named two-level map type: String key to an ArrayMap of State values by String key.
 */
package com.ecwid.android.accountsettings.model

import androidx.annotation.Keep

@Keep
internal class States: HashMap<String, androidx.collection.ArrayMap<String, State>>()
