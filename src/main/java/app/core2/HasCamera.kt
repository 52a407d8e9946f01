package app.core2

import android.content.Context

/** True when the device has at least one camera. */
fun Context.hasCamera(): Boolean = CameraUtils.hasCamera(this)
