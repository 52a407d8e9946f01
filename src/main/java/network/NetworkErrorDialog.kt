package network

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.ionos.ecommerce.R

/** Tells the merchant that the request failed for want of a connection. */
object NetworkErrorDialog {

    @JvmStatic
    fun show(context: Context) {
        AlertDialog.Builder(context)
            .setMessage(R.string.error_network_absent)
            .setPositiveButton(android.R.string.ok, null as DialogInterface.OnClickListener?)
            .show()
    }
}
