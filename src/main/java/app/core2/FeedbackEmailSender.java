package app.core2;

import android.content.Intent;
import android.net.Uri;

import com.ecwid.android.intercommunication.AbstractApplication;

import com.ionos.ecommerce.R;

import java.util.Arrays;

import kotlin.text.StringsKt;

import app.di10.AppResources;
import app.di10.RepositoryGroup;

import app.transition2.AndroidResources;

public final class FeedbackEmailSender {

    public final AbstractApplication application = RepositoryGroup.REPOSITORY.getApplication();

    /**
     * Opens a chooser for sending a feedback email with the given parameters.
     *
     * @param recipient      the feedback recipient
     * @param customerName   the name of a customer
     * @param emailSubject   the subject that is filled into the pre-formatted email
     */
    public final void sendFeedbackEmail(final String recipient, final String customerName, final String emailSubject) {
        // ACTION_SENDTO with a mailto: URI limits handlers to email apps.
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // A null recipient or subject just leaves that extra out.
        if (recipient != null) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        }

        if (emailSubject != null) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        }

        final String mailGreeting;
        // Whitespace-only names count as missing and get the nameless greeting.
        if (customerName == null || StringsKt.isBlank(customerName)) {
            mailGreeting = AppResources.INSTANCE.getString(R.string.customer_no_name_mail_greeting);
        } else {
            final AppResources appResources = AppResources.INSTANCE;
            final Object[] formatArgs = {customerName};
            final AndroidResources resourceProvider = appResources.resources;
            // The customer name is passed as the single format argument for the greeting string.
            mailGreeting = resourceProvider.resources.getString(R.string.customer_mail_greeting, Arrays.copyOf(formatArgs, 1));
        }

        emailIntent.putExtra(Intent.EXTRA_TEXT, mailGreeting);

        // trigger the Intent only if there is an application available to handle the Intent
        if (emailIntent.resolveActivity(application.getPackageManager()) != null) {
            final String chooserTitle = application.getString(R.string.feedback_chooser_title);
            application.handleIntent(Intent.createChooser(emailIntent, chooserTitle));
        }
    }

}
