package com.ecwid.android.data.appstorage.api.network.objects

/** A string read from the store's app storage: the same key and value reply. */
typealias AppStorageStringResponse = StoreSetupParamsResponse
