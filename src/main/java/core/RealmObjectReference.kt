package core

import android.content.Intent
import android.net.Uri
import com.ecwid.android.EcwidApplication

/**
 * Opens an address in a maps app: the geo URI asks the app to search for it. NEW_TASK lets it start from a context
 * that is not an activity.
 */
class RealmObjectReference {
    fun openMap(address: String) {
        EcwidApplication.getAppContext().startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(address)}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
