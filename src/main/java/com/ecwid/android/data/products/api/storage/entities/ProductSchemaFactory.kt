/*
 * Supplies, as a zero-argument function object, an EntityUpdates.EntityMapper that links Product
 * to ProductRealmEntity through the shared entity factory and ProductRealmEntity.ProductUpdater.
 */
package com.ecwid.android.data.products.api.storage.entities

import app.entity.EntityUpdates
import com.ecwid.android.data.products.objects.Product
import kotlin.jvm.internal.Lambda

public class ProductSchemaFactory(arity: Int) : Lambda<Any>(arity), Function0<Any> {
    
    
    /**
     * Each call builds a new mapper. Only the two collaborators passed to it are shared between
     * calls.
     */
    public override fun invoke(): Any {
        return EntityUpdates.EntityMapper<Product, ProductRealmEntity>(ProductRealmEntityFactory.instance,
            ProductRealmEntity.ProductUpdater)
    }

    companion object {
        @JvmField
        public val instance: ProductSchemaFactory = ProductSchemaFactory(0)
    }
}
