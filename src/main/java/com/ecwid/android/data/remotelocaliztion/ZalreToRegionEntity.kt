/*
 * Stores one Realm object per localizationId, holding language, country and region codes plus a
 * region name.
 */
package com.ecwid.android.data.remotelocaliztion

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

public class ZalreToRegionEntity : RealmObject {
    /**
     * Realm allows only one stored object per primary key value, so each localizationId identifies
     * a single row.
     */
    @PrimaryKey
    var localizationId: String = ""

    var langCode: String = ""

    var countryCode: String = ""

    var regionCode: String = ""

    var regionName: String = ""
}
