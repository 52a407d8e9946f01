/*
 * Exposes a function that converts a Ribbon through RibbonRealmEntity's constructor.
 */
package com.ecwid.android.data.products.api.storage.entities

import app.product.model.Ribbon

object RibbonRealmEntityFactory {

    val instance: (Ribbon) -> RibbonRealmEntity = { RibbonRealmEntity(it) }

}
