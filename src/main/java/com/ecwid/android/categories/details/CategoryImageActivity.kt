/*
 * Hosts one fragment that shows a category image. createIntent packs the image URL and parent
 * category id as extras, and onCreate reads them back through the getters and passes them to
 * CategoryImageFragment.create inside the fragment-holder layout.
 */
package com.ecwid.android.categories.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ecwid.android.extensions.fragments.findOrAddFragment as addFragment
import com.ionos.ecommerce.R

class CategoryImageActivity : BaseActivity() {

    companion object {
        private const val KEY_PARENT_CATEGORY_ID = "parent_category_id"
        private const val KEY_IMAGE_URL = "image_url"

        fun createIntent(context: Context, imageUrl: String?, parentCategoryId: Long): Intent {
            return Intent(context, CategoryImageActivity::class.java)
                .apply {
                    putExtra(KEY_IMAGE_URL, imageUrl)
                    putExtra(KEY_PARENT_CATEGORY_ID, parentCategoryId)
                }
        }
    }

    /**
     * Read from the intent on every access, so a missing extra yields 0 instead of failing.
     */
    private val parentCategoryId: Long get() = intent.getLongExtra(KEY_PARENT_CATEGORY_ID, 0)

    private val imageUrl: String? get() = intent.getStringExtra(KEY_IMAGE_URL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_holder)
        // The fragment is built inside the lambda, so the extras are read only when addFragment
        // runs it for the "category_image" tag.
        supportFragmentManager.addFragment(R.id.container, "category_image") {
            CategoryImageFragment.create(imageUrl, parentCategoryId)
        }
    }
}
