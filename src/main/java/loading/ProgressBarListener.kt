package loading

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ProgressBar
import imageloading.ImageRequestListener
import java.lang.ref.WeakReference

/** Hides the spinner of an image once its load has ended; a spinner already gone is left alone. */
class ProgressBarListener(progressBar: WeakReference<ProgressBar>) :
    ImageRequestListener<Drawable>({ progressBar.get()?.visibility = View.GONE })
