/*
 * Closes the held camera frame once its task completes, whatever the outcome, so each frame is
 * released exactly after detection ends.
 */
package vision.detection;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ImageProxyCloser<T> implements OnCompleteListener<T> {

    public final ImageProxy imageProxy;

    public ImageProxyCloser(ImageProxy imageProxy) {
        this.imageProxy = imageProxy;
    }

    @Override
    public final void onComplete(Task<T> task) {
        imageProxy.close();
    }

}
