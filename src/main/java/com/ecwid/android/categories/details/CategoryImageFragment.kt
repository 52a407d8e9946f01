/*
 * Shows one category image full-screen inside a card, with a delete button below it. onCreateView
 * inflates the layout, checks that each required child view is present and packs them into a
 * binding. onViewCreated copies the binding's views into the lateinit fields and attaches the
 * close and delete click handlers. onStart then reads the image URL and category id from the
 * fragment arguments into imageArgs and starts loading the picture. onStart uses galleryImageView,
 * so it depends on onViewCreated having run first, as the fragment lifecycle orders it.
 */
package com.ecwid.android.categories.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.ui.actions.FragmentFocusAction
import categoryimage.CategoryImageArgs
import com.ecwid.android.general.base.views.CardWidget
import com.ecwid.android.ui.product.gallery.GalleryImageView
import app.bindings.CategoryImageBinding
import app.bindings.LinearImageButtonBinding
import app.resources.DrawableIds
import galleryactions.DeleteClickAction
import imageloading.ImageCallback
import io.sentry.hints.o_2
import java.lang.ref.WeakReference
import resources.LayoutIds
import app.di10.ViewIds

public open class CategoryImageFragment() : Fragment() {
    public lateinit var cardWidget: CardWidget

    public lateinit var galleryImageView: GalleryImageView

    public lateinit var deleteButton: ImageButton

    /**
     * Created once in init and refilled from the arguments on every onStart, so values written to
     * it between starts are overwritten.
     */
    public val imageArgs: CategoryImageArgs

    public var binding: CategoryImageBinding? = null

    init {
        this.imageArgs = CategoryImageArgs()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragment_category_image, container, false)
        // The layout's root view itself is cast to CardWidget, so a root of any other type throws
        // ClassCastException here.
        val cardWidget =
                            view as CardWidget
        // The picture fills the card: its scroll view stretches the content to the screen's height.
        cardWidget.scrollView.isFillViewport = true
        val id =
                            ViewIds.fragment_category_image_gallery_image_view
        // Each required view below fails fast: a null result for its ID throws a
        // NullPointerException that names the resource, so no partly filled binding is ever built.
        val galleryImage = o_2.a(id, view) as GalleryImageView?
        if (galleryImage == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException((("Missing required view with ID: ") + resourceName))
        }
        val id2 =
                            ViewIds.v_gallery_actions
        val galleryActionsView = o_2.a<View>(id2, view)
        if (galleryActionsView == null) {
            val resourceName2 = view.resources.getResourceName(id2)
            throw NullPointerException((("Missing required view with ID: ") + resourceName2))
        }
        val galleryActions = galleryActionsView as LinearLayout
        val id4 =
                            ViewIds.gallery_delete_button
        // The delete button and progress bar are looked up under the actions row, not under the
        // whole layout, so they must be its descendants.
        val deleteButton = o_2.a(id4, galleryActionsView) as ImageButton?
        if (deleteButton == null) {
            val resourceName4 = galleryActionsView.resources.getResourceName(id4)
            throw NullPointerException((("Missing required view with ID: ") + resourceName4))
        }
        val id6 =
                            ViewIds.progressBar
        val progressBar = o_2.a(id6, galleryActionsView) as ProgressBar?
        if (progressBar == null) {
            val resourceName6 = galleryActionsView.resources.getResourceName(id6)
            throw NullPointerException((("Missing required view with ID: ") + resourceName6))
        }

        // The card is passed twice, as the binding's root and as its card field, and the actions
        // row is passed twice to the nested button binding in the same way.
        binding = CategoryImageBinding(cardWidget, cardWidget, galleryImage, LinearImageButtonBinding(galleryActions, galleryActions, deleteButton))

        return cardWidget
    }

    final override fun onStart() {
        super.onStart()
        val args = imageArgs
        // getString yields null when the key is absent, which skips the image load below; getLong
        // yields 0 when category_id is missing.
        args.imageUrl = (requireArguments().getString(("image_url")))
        args.categoryId = (requireArguments().getLong(("category_id")))
        val imageUrl = args.imageUrl
        if (imageUrl != null) {
            val galleryImageView = this.galleryImageView
            val progressBar = galleryImageView.progressBar
            // The callback holds the progress bar only through a WeakReference, so a load that
            // finishes after the view is gone does not keep that view alive.
            val loadedCallback = ImageCallback(WeakReference(progressBar))

            galleryImageView.loadImage(imageUrl, loadedCallback)
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set in onCreateView, which throws rather than return without one, so the
        // lateinit fields are filled here before onStart reads galleryImageView.
        binding?.let {
            cardWidget = it.cardWidget
            galleryImageView = it.galleryImageView
            deleteButton = it.galleryActions.imageButton
            cardWidget.setNavigationIcon(DrawableIds.vec_close_high_emphasis)
            cardWidget.setOnBackClickListener(FragmentFocusAction(this, 1))
            deleteButton.setOnClickListener(DeleteClickAction(this, 2))
        }
    }

    public companion object {
        /** The screen for the image at [imageUrl] of the category [categoryId], read back in onStart. */
        public fun create(imageUrl: String?, categoryId: Long): CategoryImageFragment =
            CategoryImageFragment().apply {
                arguments = Bundle().apply {
                    putString("image_url", imageUrl)
                    putLong("category_id", categoryId)
                }
            }
    }
}
