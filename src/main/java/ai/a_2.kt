package ai

import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.internal.schema.SchemaMetadata

/** Whether a link property points at an embedded class, as the generated dictionary accessors ask it. */
object a_2 {
    @JvmStatic
    fun a(property: PropertyMetadata, schema: SchemaMetadata): Boolean =
        schema[property.linkTarget]!!.isEmbeddedRealmObject
}
