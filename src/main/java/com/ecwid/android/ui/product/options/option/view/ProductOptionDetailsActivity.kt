/*
 * Shows the details of one product option, received as a Serializable extra with its product id,
 * and routes the fragment's navigation from here. onCreate looks the option up in
 * ProductOptionsStorage to get its index, then builds the fragment with or without that index.
 * While resumed, the inner ProductOptionDetailsRouter maps the screen type returned by command.a()
 * to the option value or options list activities, a delete confirmation, or help. Value screens
 * started for result with request code 1 send back "updated_option", whose choices replace those
 * of productOption. resolveProductOption prefers the stored copy when an index is known.
 */
package com.ecwid.android.ui.product.options.option.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ecwid.android.component.ConfirmationDialogFragment
import com.ecwid.android.data.products.objects.ProductOption
import app.product.model.ProductFieldType as ProductOptionType
import com.ecwid.android.extensions.fragment.getOrAddFragment
import com.ecwid.android.navigation.DeleteOptionScreen
import com.ecwid.android.navigation.EditOptionValueScreen
import com.ecwid.android.navigation.FragmentRouter
import com.ecwid.android.navigation.InputOptionsListScreen
import com.ecwid.android.navigation.NewOptionValueScreen
import com.ecwid.android.navigation.ProductOptionHelpScreen
import com.ecwid.android.navigation.ProductOptionValueScreen
import com.ecwid.android.navigation.RouterRegistry
import com.ecwid.android.navigation.SelectionOptionsListScreen
import com.ecwid.android.screens.ScreenName
import com.ecwid.android.ui.product.options.optionslist.view.ProductOptionsListActivity
import com.ecwid.android.ui.product.options.optionvalue.view.ProductOptionValueActivity
import com.ecwid.android.ui.product.shared.options.events.DeleteOptionEvent
import com.ecwid.android.ui.product.shared.options.storage.ProductOptionsStorage
import com.ecwid.android.ui.skeleton.activity.BaseActivity
import com.ecwid.android.ui.socialreviews.transitions.SocialReviewsScreenTransitions
import com.ecwid.android.ui.window.insets.EdgeToEdge
import com.ionos.ecommerce.R
import kotlin.jvm.JvmStatic
import m.a.a.i.d
import org.greenrobot.eventbus.EventBus

class ProductOptionDetailsActivity : BaseActivity() {

    companion object {
        /**
         * option is nullable here, but readProductOption casts the extra non-null, so onCreate
         * needs a real option.
         */
        @JvmStatic
        fun createIntent(context: Context, productId: Long, option: ProductOption?): Intent {
            return Intent(context, ProductOptionDetailsActivity::class.java).apply {
                putExtra(EXTRA_PRODUCT_ID, productId)
                putExtra(EXTRA_PRODUCT_OPTION, option)
            }
        }
    }

    private lateinit var productOption: ProductOption

    /**
     * -1 until onCreate; showOptionFragment and resolveProductOption treat -1 as no known position
     * in storage.
     */
    private var optionIndex = -1

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Takes over the choices edited in the option value screen
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // Request code 1 is the one openOptionValue uses; the non-null cast requires the
            // result to carry "updated_option".
            val updatedProductOption =
                data.getSerializableExtra("updated_option") as ProductOption
            // toMutableList copies the returned choices into a new list, so productOption does not
            // share the result's list.
            productOption.choices = updatedProductOption.choices.toMutableList()
        }
    }

    /**
     * Built at construction; as an inner class it reads this activity's intent and option state
     * only when commands arrive.
     */
    private val router =
        ProductOptionDetailsRouter(
            this,
            R.id.container
        )

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as ProductOptionDetailsFragment?
        fragment?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdge.enable(this)
        setContentView(R.layout.a_fragment_holder)
        // The index is computed from the intent's option before productOption is set; both come
        // from the same extra.
        optionIndex =
            ProductOptionsStorage.indexOf(
                readProductId(),
                readProductOption()
            )
        productOption = readProductOption()
        showOptionFragment()
    }

    override fun onPause() {
        RouterRegistry.unregister("product_option_details_router")
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        RouterRegistry.register("product_option_details_router", router)
    }

    private fun showOptionFragment() {
        supportFragmentManager.getOrAddFragment(
            R.id.container,
            FRAGMENT_TAG
        ) {
            // For example, an index of 2 is passed to the three-argument newInstance, while -1
            // takes the two-argument form.
            if (optionIndex != -1) {
                ProductOptionDetailsFragment.newInstance(
                    readProductId(),
                    productOption,
                    optionIndex
                )
            } else {
                ProductOptionDetailsFragment.newInstance(
                    readProductId(),
                    productOption
                )
            }
        }
    }

    private fun readProductId() = intent.getLongExtra(EXTRA_PRODUCT_ID, 0)

    private fun readProductOption(): ProductOption {
        return intent.getSerializableExtra(EXTRA_PRODUCT_OPTION) as ProductOption
    }

    // Prefers the stored option at the known index, falling back to the one held here
    private fun resolveProductOption(): ProductOption {
        return if (optionIndex != -1) {
            // A null options list or an index past its end falls back; with index 3 and two stored
            // options, productOption is returned.
            ProductOptionsStorage.getOptions(readProductId())?.getOrNull(optionIndex)
                ?: productOption
        } else {
            productOption
        }
    }

    /**
     * A stateless object given to the dialog as confirmAction; confirming posts DeleteOptionEvent
     * to the default EventBus rather than deleting here.
     */
    private object DeleteOptionRequestAction : Function0<Unit> {
        override fun invoke() {
            EventBus.getDefault().post(DeleteOptionEvent())
        }
    }

    private inner class ProductOptionDetailsRouter(activity: FragmentActivity, containerId: Int) :
        FragmentRouter(activity, containerId) {

        override fun c(command: d) {
            // ProductOptionValueScreen starts the value activity without a result and passes
            // editable, while NewOptionValueScreen and EditOptionValueScreen go through
            // openOptionValue for result. A null valueIndex becomes -1, and new values use the
            // command's own option rather than resolveProductOption.
            when (val innerCommand = command.a()) {

                is ProductOptionValueScreen -> startActivity(
                    ProductOptionValueActivity.createIntent(
                        this@ProductOptionDetailsActivity,
                        readProductId(),
                        resolveProductOption(),
                        innerCommand.valueIndex ?: -1,
                        innerCommand.editable
                    )
                )

                is InputOptionsListScreen -> openOptionsList(ProductOptionType.INPUT.getName())

                is SelectionOptionsListScreen -> openOptionsList(ProductOptionType.SELECTION.getName())

                is DeleteOptionScreen -> showDeleteConfirmation()

                is NewOptionValueScreen -> openOptionValue(innerCommand.option, -1)

                is EditOptionValueScreen -> openOptionValue(
                    resolveProductOption(),
                    innerCommand.valueIndex ?: -1
                )

                is ProductOptionHelpScreen -> openOptionHelp()

                else -> super.c(command)
            }
        }

        /**
         * The dialog is shown with the activity's fragment manager under
         * "confirmation_dialog_fragment".
         */
        private fun showDeleteConfirmation() {
            ConfirmationDialogFragment.newInstance(
                R.string.product_options_create_option_details_delete_option_request,
                positiveResId = R.string.menu_delete,
                negativeResId = R.string.menu_cancel,
                positiveColorResId = R.color.orange_red
            ).apply {
                confirmAction = DeleteOptionRequestAction
            }.show(
                supportFragmentManager,
                "confirmation_dialog_fragment"
            )
        }

        private fun openOptionHelp() {
            SocialReviewsScreenTransitions.openHelp(
                manager, ScreenName.PRODUCT_OPTION_DETAILS
            )
        }

        /**
         * Started for result with code 1, so onActivityResult takes the edited choices back; -1 is
         * passed for a new value.
         */
        private fun openOptionValue(option: ProductOption, optionValueIndex: Int) {
            this@ProductOptionDetailsActivity.startActivityForResult(
                ProductOptionValueActivity.createIntent(
                    this@ProductOptionDetailsActivity,
                    readProductId(),
                    option,
                    optionValueIndex
                ),
                1
            )
        }

        /**
         * Started without a result, so nothing from the list screen reaches onActivityResult here.
         */
        private fun openOptionsList(optionName: String) {
            startActivity(
                ProductOptionsListActivity.createIntent(
                    this@ProductOptionDetailsActivity,
                    readProductId(),
                    optionName
                )
            )
        }
    }

}

/**
 * File-private keys; createIntent writes these two extras and readProductId and readProductOption
 * read them back.
 */
private const val EXTRA_PRODUCT_ID = "product_id"
private const val EXTRA_PRODUCT_OPTION = "product_option"
private const val FRAGMENT_TAG = "product_option_details"
