package com.ecwid.android.data.ordernotifications.api.storage.entities

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Every instance has primary key 1, so at most one stats row can exist.
 */
class OrderNotificationStatsRealmEntity() : RealmObject {

    // Private with a fixed default, so every instance shares the same primary key
    @PrimaryKey
    private var id: Long = 1

    var startTime: Long = 0

    var latestSyncTime: Long = 0
}
