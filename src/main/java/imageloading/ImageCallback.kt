package imageloading

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import java.lang.ref.WeakReference

/** Hides the image's progress bar once the load has ended, loaded or not; the bar is held weakly. */
class ImageCallback(progressBar: WeakReference<ProgressBar>) :
    ImageRequestListener<Drawable>({ progressBar.get()?.visibility = View.GONE })
