package video

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.ecwid.android.features.products.video.view.AddProductVideoFragment
import com.ecwid.android.features.products.video.view.EditProductVideoData
import navigation.FragmentScreen

/** The product video editor for [productId]: a new video where [data] is null, else the video that [data] gives. */
data class EditProductVideoScreen(val productId: Long, val data: EditProductVideoData? = null) : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment = AddProductVideoFragment().apply {
        arguments = Bundle().apply {
            putLong("product_id", productId)
            putParcelable("product_video_edit_data", data)
        }
    }
}
