package app.di10

import android.content.SharedPreferences
import com.ecwid.android.AppState
import com.ecwid.android.data.signup.api.network.objects.IpAddress
import ip.IpService

internal class IpAddressStartupAction : () -> Unit {
    companion object {
        val instance = IpAddressStartupAction()
    }

    override fun invoke() {
        // Looks up the device IP address, caches it with the time of the check, and logs it,
        // falling back to "undefined" when no address was returned.
        val address: IpAddress? = IpService().getIpAddress()
        val ip = address?.ip
        // A null address or null ip skips both writes, leaving any earlier cached IP and timestamp
        // in place.
        if (ip != null) {
            val preferences = AppState.preferences
            val editor: SharedPreferences.Editor = preferences.sharedPreferences.edit()
            editor.putString("device_ip_address", ip)
            editor.apply()
            val currentTimeMillis = System.currentTimeMillis()
            // A second, separate edit, so between the two apply() calls the new IP is stored
            // without its matching timestamp.
            val timestampEditor: SharedPreferences.Editor = preferences.sharedPreferences.edit()
            timestampEditor.putLong("device_ip_address_check_timestamp", currentTimeMillis)
            timestampEditor.apply()
        }

        AppState.logger.info(arg = ip ?: "undefined", format = "onAppOpened(deviceIpAddress = {})")
    }
}
