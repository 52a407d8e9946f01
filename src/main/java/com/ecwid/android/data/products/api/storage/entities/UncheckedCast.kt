package com.ecwid.android.data.products.api.storage.entities

// Casts to the type the call site expects, so raw Realm collection values can be assigned.
@Suppress("UNCHECKED_CAST")
internal fun <T> Any?.uncheckedCast(): T = this as T
