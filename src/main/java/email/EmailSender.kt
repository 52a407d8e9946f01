package email

import android.content.Intent
import android.net.Uri
import app.di10.AppResources

/** Opens the user's mail app on a new message. */
object EmailSender {

    /** A new message to [address] with [subject]; nothing opens where no app handles mail. */
    @JvmStatic
    fun composeEmail(subject: String, address: String) {
        // ACTION_SENDTO with a mailto: URI limits handlers to email apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val context = AppResources.context
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }
}
