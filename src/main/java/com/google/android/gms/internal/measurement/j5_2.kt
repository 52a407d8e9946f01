package com.google.android.gms.internal.measurement

import ip.IpService

/**
 * The data store's analytics settings: holds the service that looks up the device's IP address, set by the
 * container that creates it.
 */
class j5_2 {
    @JvmField
    var a: IpService? = null
}
