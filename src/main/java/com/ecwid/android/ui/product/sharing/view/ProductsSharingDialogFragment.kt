/*
 * Shows a bottom-sheet dialog of sharing options for one product, whose id comes from a fragment
 * argument. setupDialog builds the SharingView, wires its "more" and close actions, and hooks the
 * sheet behavior so that hiding the sheet dismisses the dialog. On start, the presenter takes this
 * fragment as its view. A cached product from ProductsModel is shown at once; otherwise a delayed
 * post is scheduled through the presenter's dispatcher. The router is registered under a fixed key
 * only between onResume and onPause.
 */
package com.ecwid.android.ui.product.sharing.view

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import app.api.BaseRouter
import app.api.NavigationRouter
import arguments.BooleanArgument
import arguments.LongArgument
import com.ecwid.android.data.products.objects.Product
import com.ecwid.android.ui.common.BottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.productdetails.ProductDetailsPresenter
import app.di10.ViewIds
import app.sharing.view.ProductSharingHost
import app.sharing.view.ShareIntentClickListener
import app.sharing.view.ShareResultHandler
import app.sharing.view.SharingDismissListener
import app.product.sync.ProductsModel
import um0.c_2

class ProductsSharingDialogFragment : BottomSheetFragment(), ProductSharingHost {

    companion object

    /**
     * Defaults to 0 when the argument is absent, and getProductId returns this value unchanged.
     */
    var productIdArg: Long by LongArgument("product_id", 0L)
    /**
     * When true, setupDialog stops the view from using its cached image.
     */
    var simpleModeArg: Boolean by BooleanArgument("is_simple_mode", false)

    val presenter = ProductDetailsPresenter()
    private var sharingView: SharingView? = null
    /**
     * Created lazily, on first use in onResume, because requireActivity throws before the fragment
     * is attached.
     */
    private val router by lazy(LazyThreadSafetyMode.NONE) {
        SharingRouter(requireActivity(), ViewIds.container)
    }
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // ignore
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Swiping the sheet fully away only hides it, so dismissing here keeps the dialog from
            // staying open with no visible sheet.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ShareResultHandler(this)
        )

    override fun getProductId(): Long = productIdArg

    //region Lifecycle
    override fun onPause() {
        // Removed before super so that navigation no longer reaches a paused sheet; onResume sets
        // the same key again.
        NavigationRouter.removeNavigator("product_sharing_router")
        super.onPause()
    }

    override fun onResume() {
        NavigationRouter.setNavigator("product_sharing_router", router)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()

        presenter.attachView(this)
        c_2.b().j(presenter)

        val productId = getProductId()
        val productsModel = presenter.dispatcher

        val valueWrapper = ProductsModel.getProductDetails(productId)
        val product = valueWrapper.product
        // Without a cached product, only a delayed post is scheduled for the id, and the view
        // stays unfilled until setProduct is next called.
        if (product != null) {
            setProduct(product)

        } else {
            productsModel.scheduleDelayedPost(productId)
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with attachView in onStart, so the presenter holds no view while the fragment is
        // stopped.
        presenter.detachView()
    }
    //endregion

    //region Config
    override fun setupDialog(dialog: Dialog, style: Int) {
        val sharingView = SharingView(context, null)
        if (simpleModeArg) {
            sharingView.useCachedImage = false
        }

        val sharingMoreClickListener = ShareIntentClickListener(this, sharingView)
        sharingView.findViewById<View>(ViewIds.sharing_more).setOnClickListener(sharingMoreClickListener)

        dialog.setContentView(sharingView)
        sharingView.setOnCloseListener(SharingDismissListener(this))

        this.sharingView = sharingView

        // The content view's parent is the sheet container whose layout params carry the behavior,
        // so these casts assume a CoordinatorLayout parent.
        val parent = sharingView.parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        if (behavior is BottomSheetBehavior<*>) {
            // replace any existing callbacks with ours
            behavior.setBottomSheetCallback(bottomSheetCallback)
        }
    }

    override fun setProduct(product: Product) {
        // Calls made before setupDialog has stored the view are ignored.
        sharingView?.setProduct(product)
    }
    //endregion

    private inner class SharingRouter(activity: FragmentActivity, containerId: Int) : BaseRouter(activity, containerId) {

        /**
         * Lets a navigation request to this router close the dialog.
         */
        public override fun onDismissRequested() {
            dismiss()
        }
    }
}
