package app.core2

import android.content.Context
import android.hardware.camera2.CameraManager
import com.ecwid.android.utils.NonFatalExceptionsManager

object CameraUtils {

    /**
     * Checks whether device has camera or not
     * Errors are reported as non-fatal and treated as no camera
     * @param context Context used to obtain the camera service
     * @return true if there is at least one camera available
     */

    fun hasCamera(context: Context): Boolean {
        // Any failure, including a missing service or cameraIdList throwing, is reported as
        // non-fatal and answered with false.
        return try {
            val cameraManager = context.getSystemService(
                    Context.CAMERA_SERVICE) as CameraManager
            // Counts every camera id regardless of facing; one is enough.
            val cameraId = cameraManager.cameraIdList.size
            cameraId != 0
        } catch (t: Throwable) {
            NonFatalExceptionsManager.recordNonFatal(t)
            false
        }
    }

    enum class CameraSelection {
        BOTH,
        BACK_ONLY,
        FRONT_ONLY,
        NONE
    }
}
