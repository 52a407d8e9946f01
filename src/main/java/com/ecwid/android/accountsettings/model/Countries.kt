package com.ecwid.android.accountsettings.model

import androidx.annotation.Keep

@Keep
internal class Countries: HashMap<String, Country>()
