/*
 * Shows one image in a gallery view under a close toolbar and loads it from the image URL passed
 * in the arguments. createBinding inflates the layout and fails fast if the gallery view or
 * toolbar is absent. bindViews copies the bound views, plus two more found on the root, into
 * lateinit fields. setupListeners and setupContent read those fields, so bindViews has to run
 * before either of them, or the first access throws. setupContent also creates both animators,
 * which stay null until then.
 */
package com.ecwid.android.ui.product.variation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import animation.AnimationHelper
import arguments.ArgumentProperty
import args.LongArgument
import com.ecwid.android.component.toolbar.CustomTitledToolbar
import com.ecwid.android.ui.product.gallery.GalleryImageView
import com.ecwid.android.ui.skeleton.fragment.BaseViewBindingFragmentTemplate
import app.bindings.GalleryToolbarBinding
import app.resources.DrawableIds
import app.resources.IntegerRes
import hooks.LayoutSetupHook
import loading.ProgressBarListener as ImageLoadCallback
import io.sentry.hints.o_2
import java.lang.ref.WeakReference
import clicklisteners.ProductOptionActionClickListener
import clicklisteners.ProductOptionRemoveClickListener
import localization.StringResources
import app.di10.AppResources
import res.LayoutIds
import app.di10.ViewIds
import app.di.core.VariationImageHolder

typealias VariationImageBinding = GalleryToolbarBinding

class VariationImageFragment : BaseViewBindingFragmentTemplate<VariationImageBinding>() {

    /**
     * Each id argument is declared with -1 as its second value. newInstance writes only the image
     * URL, so a fragment created there never sets these two keys.
     */
    @JvmField val productIdArg = LongArgument("product_id", -1)
    @JvmField val variationIdArg = LongArgument("variation_id", -1)
    @JvmField val imageUrlArg = ArgumentProperty<String>("image_url")
    val argumentProductId by productIdArg
    val argumentVariationId by variationIdArg
    val argumentImageUrl by imageUrlArg

    private lateinit var toolbar: CustomTitledToolbar
    private lateinit var galleryView: GalleryImageView
    private lateinit var deleteButton: ImageButton
    private lateinit var actionsView: View

    private var toolbarAnimator: AnimationHelper? = null
    private var actionsAnimator: AnimationHelper? = null

    /**
     * Read once when the fragment is constructed, and shared by both animators as their duration
     * in milliseconds.
     */
    private val animationDuration = AppResources.getInteger(IntegerRes.visibility_animation_duration)

    // Binds the required child views; a missing one is reported by its resource name.
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VariationImageBinding {
        val view = inflater.inflate(LayoutIds.f_varitation_image, container, false)
        // id always holds the last id looked up, so the exception names the view that was missing:
        // gallery_view if the first lookup fails, toolbar if the second one does.
        var id = ViewIds.gallery_view
        val galleryImage = o_2.a(id, view) as GalleryImageView?
        if (galleryImage != null) {
            id = ViewIds.toolbar
            val toolbar = o_2.a(id, view) as CustomTitledToolbar?
            if (toolbar != null) {
                // The root must be a RelativeLayout; any other root type throws ClassCastException
                // here.
                return VariationImageBinding(view as RelativeLayout, galleryImage, toolbar)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bindViews(binding: VariationImageBinding) {
        with(binding) {
            this@VariationImageFragment.toolbar = this.toolbar
            galleryView = this.galleryImage
            // The delete button and the actions container are not part of the binding, so they are
            // looked up on the root directly.
            deleteButton = this.root.findViewById(ViewIds.gallery_delete_button)
            actionsView = this.root.findViewById(ViewIds.gallery_actions)
        }
    }

    override fun setupListeners(binding: VariationImageBinding) {
        // Navigation (close) and delete each get a listener built from this fragment and the same
        // constant.
        toolbar.setNavigationOnClickListener(ProductOptionActionClickListener(this, 2))
        deleteButton.setOnClickListener(ProductOptionRemoveClickListener(this, 2))
        // Image load events for the gallery view go to a holder that wraps this fragment.
        galleryView.imageCallback = VariationImageHolder(this)
    }

    override fun setupLayout() {
        LayoutSetupHook.onLayoutSetup()
    }

    override fun setupContent(bundle: Bundle?, binding: VariationImageBinding) {
        toolbar.setTitle_(StringResources.product_combination_image)
        toolbar.setNavigationContentDescription(StringResources.close_accessibility_label)
        toolbar.setNavigationIcon(AppResources.getDrawable(DrawableIds.vec_close_high_emphasis))

        toolbarAnimator = AnimationHelper(toolbar, animationDuration.toLong())
        actionsAnimator =
            AnimationHelper(
                actionsView,
                animationDuration.toLong()
            )

        galleryView.let {
            // The progress bar is held through a WeakReference, so the load callback does not keep
            // the view strongly reachable once the fragment's view is gone.
            it.loadImage(argumentImageUrl, ImageLoadCallback(WeakReference(it.progressBar)))
        }
    }

    companion object {
        /**
         * Only the image URL is put into the arguments; a null url is stored as a null string
         * under that key.
         */
        @JvmStatic
        fun newInstance(url: String?) = VariationImageFragment().apply { arguments = Bundle().apply { putString(imageUrlArg.key, url) } }
    }
}
