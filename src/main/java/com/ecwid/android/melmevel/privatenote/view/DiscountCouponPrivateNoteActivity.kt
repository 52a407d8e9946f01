/*
 * Shows the private note editor for one discount coupon, passing the coupon id from the intent to
 * its fragment. Unlike the other activities here, it registers no router.
 */
package com.ecwid.android.melmevel.privatenote.view

import android.os.Bundle
import com.ecwid.android.extensions.fragments.findOrAddFragment
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ionos.ecommerce.R

class DiscountCouponPrivateNoteActivity : BaseActivity() {

    /**
     * Falls back to 0 when the intent carries no coupon id.
     */
    private val couponId: Long
        get() = intent.getLongExtra(EXTRA_COUPON_ID, 0L)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_holder)

        supportFragmentManager.findOrAddFragment(R.id.container, DISCOUNT_COUPON_PRIVATE_NOTE_FRAGMENT_TAG) {
            DiscountCouponPrivateNoteFragment.newInstance(couponId)
        }
    }

    companion object {

        private const val EXTRA_COUPON_ID = "coupon_id"
        private const val DISCOUNT_COUPON_PRIVATE_NOTE_FRAGMENT_TAG = "discount_coupon_private_note_tag"
    }
}
