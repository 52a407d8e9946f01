/*
 * A dashboard card that shows a store's cover image, name and URL and an optional custom name. Its
 * button forwards clicks to a callback that the caller supplies. Construction inflates the wide
 * card layout into this frame and binds the child views from the returned root. Only then does it
 * attach the click listener, because the listener needs the bound button. The other methods are
 * setters the owner calls to fill in text and images, and cover images are loaded with Glide using
 * the shared default request options.
 */
package com.ecwid.android.uikit.widgets.special

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.ecwid.android.AppResources
import com.ecwid.android.ViewIds
import com.ecwid.android.uikit.ImageLoader
import com.ecwid.android.utils.extensions.hide
import com.ecwid.android.utils.extensions.show
import com.ecwid.android.utils.extensions.visible
import com.ionos.ecommerce.R

class DashboardStoreCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var storeCoverImageView: ImageView
    private lateinit var storeUrlTextView: TextView
    private lateinit var storeNameTextView: TextView
    private lateinit var viewButton: ImageButton
    private lateinit var customStoreName: TextView

    /**
     * Read at click time rather than at construction, so the callback can be assigned or replaced
     * after the card is built; while it is null a click does nothing.
     */
    var onViewClick: (() -> Unit)? = null

    init {
        inflateView(context).also(::bindViews)
        setListeners()
    }

    private fun bindViews(root: View) {
        val cardView: CardView = root.findViewById(ViewIds.view_dashboard_store_view_card_widget_card)
        storeCoverImageView = root.findViewById(ViewIds.view_dashboard_store_view_card_widget_image_cover)
        storeUrlTextView = root.findViewById(ViewIds.view_dashboard_store_view_card_widget_text_view_store_url)
        storeNameTextView = root.findViewById(ViewIds.view_dashboard_store_view_card_widget_text_view_store_name)
        viewButton = root.findViewById(ViewIds.view_dashboard_store_view_card_widget_button_view)
        customStoreName = root.findViewById(ViewIds.view_dashboard_store_view_card_widget_text_view_custom_store_name)
    }

    private fun inflateView(context: Context): View {
        val root: View = inflate(context, getViewLayout(), this)
        return root
    }

    private fun setListeners() {
        viewButton.setOnClickListener { onViewClick?.invoke() }
    }

    /**
     * Switches the URL text back to the high-emphasis label color. setCustomStoreName sets a
     * different color, so these two calls toggle the URL styling together with the custom name.
     */
    fun hideCustomStoreName() {
        customStoreName.hide()
        storeUrlTextView.setTextColor(AppResources.resources.getColor(R.color.color_system_label_high_emphasis))
    }

    fun loadDefaultCoverImage() {
        Glide
            .with(context)
            .load(R.drawable.default_store_cover_image)
            .centerCrop()
            .dontAnimate()
            .apply(ImageLoader.getDefaultRequestOptions())
            .into(storeCoverImageView)
    }

    /**
     * Shows or hides the cover image together with the name.
     */
    fun setStoreNameVisible(visible: Boolean) {
        storeNameTextView.visible(visible)
        storeCoverImageView.visible(visible)
    }

    fun setCustomStoreName(name: String?) {
        customStoreName.show()
        customStoreName.text = name
        storeUrlTextView.setTextColor(AppResources.resources.getColor(R.color.bluish))
    }

    /**
     * loadDefaultCoverImage loads the bundled drawable directly. Here that drawable is only a
     * placeholder while the remote URL loads, and ImageLoader.loadInto starts the request instead
     * of into.
     */
    fun setCoverImage(imageUrl: String) {
        val requestBuilder = Glide
            .with(context)
            .load(imageUrl)
            .placeholder(R.drawable.default_store_cover_image)
            .centerCrop()
            .dontAnimate()
            .apply(ImageLoader.getDefaultRequestOptions())
        ImageLoader.loadInto(requestBuilder, storeCoverImageView, imageUrl)
    }

    fun setStoreName(name: String?) {
        storeNameTextView.text = name
    }

    fun setStoreUrl(storeUrl: String) {
        storeUrlTextView.text = storeUrl
    }

    private fun getViewLayout(): Int {
        return R.layout.view_store_wide_card
    }
}
