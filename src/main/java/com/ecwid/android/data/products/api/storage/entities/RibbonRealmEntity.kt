/*
 * Holds a ribbon's text and color value as a Realm object, filled by the Ribbon constructor or by
 * the shared mapper from the same two Ribbon fields.
 */
package com.ecwid.android.data.products.api.storage.entities

import androidx.annotation.Keep
import app.product.model.Ribbon
import io.realm.kotlin.types.RealmObject
import app.entity.EntityUpdates
import app.entity.RealmCallback

@Keep
open class RibbonRealmEntity : RealmObject {
    /**
     * Realm needs this no-argument constructor, and the Ribbon constructor runs it before copying
     * values.
     */
    constructor()
    constructor(ribbon: Ribbon) : this() {
        text = ribbon.text
        color = ribbon.colorValue
    }

    var text: String = ""

    var color: Int = 0

    companion object {
        // Builds new entities from ribbons and copies ribbon values onto existing ones.
        val updateContext by lazy {
            EntityUpdates.EntityMapper<Ribbon, RibbonRealmEntity>(
                ::RibbonRealmEntity,
                RealmCallback { ribbon, entity ->
                    entity.text = ribbon.text
                    entity.color = ribbon.colorValue
                },
            )
        }
    }
}
