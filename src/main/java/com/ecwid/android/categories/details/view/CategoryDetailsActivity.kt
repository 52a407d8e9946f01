/*
 * Shows category details by routing CategoryDetailsRouteArgs for the intent's category id through
 * a FragmentRouter into R.id.container. Back presses go to the same router. The router is
 * registered in RouterRegistry under "category_details_router" in onResumeFragments and removed in
 * onPause, so it is reachable only while the activity is resumed.
 */
package com.ecwid.android.categories.details.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.navigation.CategoryDetailsScreen as CategoryDetailsRouteArgs
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R
import m.a.a.i.d

class CategoryDetailsActivity : BaseActivity() {

    companion object {
        private const val KEY_CATEGORY_ID = "category_id"

        fun createIntent(context: Context, categoryId: Long): Intent =
            Intent(context, CategoryDetailsActivity::class.java).apply {
                putExtra(KEY_CATEGORY_ID, categoryId)
            }
    }

    /**
     * Built at field initialisation with this activity and the container id, before onCreate has
     * set the layout.
     */
    private val router: FragmentRouter = FragmentRouter(this, R.id.container)
    /**
     * A missing extra yields category id 0.
     */
    private val categoryId: Long get() = intent.getLongExtra(KEY_CATEGORY_ID, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout that holds R.id.container is set before route runs, because the router was
        // built to place fragments into that id.
        setContentView(R.layout.a_fragment_holder)
        router.route(d(CategoryDetailsRouteArgs(categoryId)))
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the activity closes on back only if the router
        // does it.
        router.handleBackPress()
    }

    override fun onPause() {
        super.onPause()
        RouterRegistry.unregister("category_details_router")
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Uses the same key that onPause unregisters, so each resume/pause cycle adds and removes
        // exactly this router.
        RouterRegistry.register("category_details_router", router)
    }

}
