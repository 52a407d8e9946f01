/*
 * Hosts the description editor fragment for either a product or a category, chosen from the ids in
 * the launching intent. The activity also publishes its fragment router under a fixed name, but
 * only while it is resumed.
 */
package com.ecwid.android.descriptioneditor.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ecwid.android.extensions.fragments.findOrAddFragment
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R

class DescriptionEditorActivity : BaseActivity() {

    private lateinit var fragment: DescriptionEditorFragment
    private val router = FragmentRouter(this, R.id.container)

    /**
     * Super is not called, so the fragment alone decides whether and how the screen closes.
     */
    override fun onBackPressed() {
        fragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.a_fragment_holder)
        // A missing extra reads back as null, which is how the code tells whether a product or a
        // category id was supplied.
        val productId = intent.getSerializableExtra(EXTRA_PRODUCT_ID) as Long?
        val categoryId = intent.getSerializableExtra(EXTRA_CATEGORY_ID) as Long?

        fragment = supportFragmentManager.findOrAddFragment(R.id.container, DESCRIPTION_EDITOR_TAG) {
            // A product id wins when both ids are present, and having neither fails fast.
            if (productId != null) DescriptionEditorFragment.newInstanceForProduct(productId)
            else DescriptionEditorFragment.newInstanceForCategory(
                categoryId ?: throw IllegalStateException("Activity opened without entity id")
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Unregistering on pause and registering again on resume keeps the name bound to this
        // router only while the screen is in the foreground.
        RouterRegistry.unregister(CATEGORY_DESCRIPTION_ROUTER_NAME)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        RouterRegistry.register(CATEGORY_DESCRIPTION_ROUTER_NAME, router)
    }

    companion object {

        private const val EXTRA_CATEGORY_ID = "categoryId"
        private const val EXTRA_PRODUCT_ID = "productId"

        private const val DESCRIPTION_EDITOR_TAG = "description_editor"
        private const val CATEGORY_DESCRIPTION_ROUTER_NAME = "category_description_router"

        private fun buildIntent(context: Context): Intent {
            return Intent(context, DescriptionEditorActivity::class.java)
        }

        /**
         * Only a category id is set, so editors opened this way edit a category description.
         */
        fun newIntent(context: Context, categoryId: Long): Intent {
            val i = buildIntent(context)
            i.putExtra(EXTRA_CATEGORY_ID, categoryId)
            return i
        }
    }
}
