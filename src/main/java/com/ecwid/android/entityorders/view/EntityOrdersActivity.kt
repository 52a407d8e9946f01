/*
 * Shows the orders linked to one entity, passing the entity's id and type from the intent to the
 * fragment. While the activity is resumed, its fragment router is registered under the shared name
 * from RouterKeys, and it is removed again on pause.
 */
package com.ecwid.android.entityorders.view

import android.os.Bundle
import app.kind.EntityType
import com.ecwid.android.entities.RouterKeys
import com.ecwid.android.extensions.fragments.findOrAddFragment
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R

class EntityOrdersActivity : BaseActivity() {

    /**
     * Read on every access, and 0 when the extra is absent.
     */
    private val entityId: Long
        get() = intent.getLongExtra(EXTRA_ENTITY_ID, 0L)

    /**
     * A missing type becomes the name of EntityType.UNDEFINED, so the fragment always receives a
     * non-null string.
     */
    private val entityType: String
        get() = intent.getStringExtra(EXTRA_ENTITY_TYPE) ?: EntityType.UNDEFINED.name

    private val router = FragmentRouter(this, R.id.activity_entity_orders_container_fragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_entity_orders)

        supportFragmentManager.findOrAddFragment(R.id.activity_entity_orders_container_fragment, ENTITY_ORDERS_FRAGMENT) {
            EntityOrdersFragment.newInstance(entityId, entityType)
        }
    }

    override fun onPause() {
        // The same key is used to register and to unregister, so the registry holds this router
        // only between resume and pause.
        RouterRegistry.unregister(RouterKeys.routerName())
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        RouterRegistry.register(RouterKeys.routerName(), router)
    }

    companion object {

        private const val EXTRA_ENTITY_ID = "entity_id"
        private const val EXTRA_ENTITY_TYPE = "entity_type"

        private const val ENTITY_ORDERS_FRAGMENT = "entity_orders"
    }
}
