/*
 * Exposes a function that wraps a Product in a new ProductRealmEntity.
 */
package com.ecwid.android.data.products.api.storage.entities

import com.ecwid.android.data.products.objects.Product

object ProductRealmEntityFactory {

    val instance = {product: Product -> ProductRealmEntity(product) }

}
