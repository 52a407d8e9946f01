/*
 * On click, records the send-email section with analytics and opens an email draft. The subject is
 * formatted with the brand name, and the draft goes to one of two feedback addresses chosen by the
 * view's paid-plan flag. The presenter's view, analytics and the app resources are all reached
 * through the fragment given at construction. When the presenter has no view, the click does
 * nothing at all.
 */
package app.helpcenter;

import android.view.View;

import com.ecwid.android.helpcenter.HelpCenterFragment;

import kotlin.Pair;
import kotlin.TuplesKt;

import email.EmailSender;

import strings.R;

import app.di10.AppResources;
import app.di10.StringIds;

public final class SendFeedbackClickListener implements View.OnClickListener {
    public SendFeedbackClickListener(HelpCenterFragment helpCenterFragment) {
        this.fragment = helpCenterFragment;
    }

    @Override
    public void onClick(View view) {
        HelpCenterView helpCenterView = this.fragment.presenter.view;
        // A null view skips both the analytics call and the email, so a click at that point leaves
        // no tracking event.
        if (helpCenterView != null) {
            int help_center_section_send_email = R.string.help_center_section_send_email;
            this.fragment.presenter.helpAnalytics.trackSection(help_center_section_send_email);
            Pair[] arrayOfPair = new Pair[1];
            arrayOfPair[0] = TuplesKt.to("brand", AppResources.INSTANCE.getString(R.string.brand_name));
            // The subject comes from support_mail_subject_wl with the brand name bound to the key
            // "brand", which must match the name the template uses.
            String str = AppResources.INSTANCE.getStringFormatter().format(R.string.support_mail_subject_wl, arrayOfPair);
            // Paid plans get the billing support address.
            if (helpCenterView.isPaidPlan()) {
                EmailSender emailSender = EmailSender.INSTANCE;
                String str2 = AppResources.INSTANCE.getString(StringIds.billing_feedback_email);
                EmailSender.composeEmail(str, str2);
            } else {
                EmailSender emailSender = EmailSender.INSTANCE;
                String str2 = AppResources.INSTANCE.getString(StringIds.feedback_email);
                EmailSender.composeEmail(str, str2);
            }
        }
    }

    public final HelpCenterFragment fragment;
}
