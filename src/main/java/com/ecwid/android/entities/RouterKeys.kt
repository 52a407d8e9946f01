package com.ecwid.android.entities

/**
 * The name that the entity orders screen registers its fragment router under while it is in front.
 */
object RouterKeys {
    fun routerName(): String = "entity_orders_router"
}
