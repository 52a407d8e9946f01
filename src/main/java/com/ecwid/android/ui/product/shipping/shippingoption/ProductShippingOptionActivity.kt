/*
 * Lets the user pick a shipping option for a product and returns the choice to the caller as an
 * activity result. createIntent passes the product id and the free-shipping flag, and onCreate
 * gives both to ProductShippingOptionFragment. A custom router, registered only while the activity
 * is resumed, intercepts the selection screen and finishes with RESULT_OK. The caller then turns
 * the result intent back into a ShippingOption with parseShippingOption.
 */
package com.ecwid.android.ui.product.shipping.shippingoption

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ecwid.android.extensions.fragment.replaceFragment
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.navigation.ShippingOptionSelectedScreen
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import app.shipping3.ShippingRateOption as ShippingOption
import com.ionos.ecommerce.R
import m.a.a.i.d

class ProductShippingOptionActivity : BaseActivity() {
    private val router = ShippingOptionRouter(this, R.id.container)

    private fun readProductId(): Long = intent.getLongExtra("product_id", 0)

    /**
     * Defaults to false when the extra is missing.
     */
    private fun readSetFreeShipping(): Boolean = intent.getBooleanExtra("set_free_shipping", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_fragment_holder)

        supportFragmentManager.replaceFragment(R.id.container, "product_shipping") {
            ProductShippingOptionFragment.newInstance(readProductId(), readSetFreeShipping())
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        RouterRegistry.register(ShippingOptionRouting.routerName, router)
    }

    override fun onPause() {
        super.onPause()
        RouterRegistry.unregister(ShippingOptionRouting.routerName)
    }

    private inner class ShippingOptionRouter(activity: FragmentActivity, containerViewId: Int)
        : FragmentRouter(activity, containerViewId) {
        override fun forward(command: d) {
            // A ShippingOptionSelectedScreen command is not shown as a screen: the option's enum
            // name goes into the result intent and the activity closes, while every other command
            // navigates normally.
            when (val commandResult = command.a()) {
                is ShippingOptionSelectedScreen -> {
                    val intent = Intent()
                    intent.putExtra("product_shipping_option", commandResult.shippingOption.name)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                else -> super.forward(command)
            }
        }
    }

    companion object IntentFactory {
        fun createIntent(context: Context,
                         productId: Long,
                         setFreeShipping: Boolean? = false): Intent =
                Intent(context, ProductShippingOptionActivity::class.java).putExtra("product_id", productId)
                        .putExtra("set_free_shipping", setFreeShipping)

        /**
         * Returns null for a null intent or a missing extra. A stored constant name maps back to
         * that same constant, while a name that matches no constant makes valueOf throw
         * IllegalArgumentException.
         */
        fun parseShippingOption(intent: Intent?): ShippingOption? {
            val extra = intent?.getStringExtra("product_shipping_option")
            return extra?.let { ShippingOption.valueOf(it) }
        }
    }
}
