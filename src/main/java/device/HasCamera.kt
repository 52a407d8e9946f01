package device

import android.content.Context
import app.core2.CameraUtils

/** Whether the device has at least one camera. */
val Context.hasCamera: Boolean
    get() = CameraUtils.hasCamera(this)

fun Context.hasCamera(): Boolean = CameraUtils.hasCamera(this)
