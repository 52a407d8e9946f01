/*
 * Builds the terms-of-service sentence with the terms label and the privacy-policy label tinted in
 * the accent colour. It first fills the format string with both labels. It then finds where each
 * label landed by plain text search and covers each found range with its own colour span.
 */
package app.di6;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import app.di10.AppResources;
import app.resources.ColorResources;
import com.ionos.ecommerce.R;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.text.StringsKt;

public final class TermsAndPrivacyTextBuilder {
    public static SpannableStringBuilder build() {
        String stringResource = AppResources.INSTANCE.getString(R.string.OnboardingV2_CreateAccount_TOS_Terms_Label);
        String stringResource2 = AppResources.INSTANCE.getString(R.string.OnboardingV2_CreateAccount_TOS_PrivacyPolicy_Label);
        String stringWithArgs = AppResources.INSTANCE.getStringWithArgs(R.string.OnboardingV2_CreateAccount_TOS_Info_Format, new Pair[]{TuplesKt.to("terms", stringResource), TuplesKt.to("privacy_policy", stringResource2)});
        // The formatted text must contain the label verbatim, and indexOf takes its first
        // occurrence. For example, a 5-character label found at index 20 gives the span 20 to 25.
        int m = stringWithArgs.indexOf(stringResource);
        int length = stringResource.length() + m;
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(AppResources.INSTANCE.getColor(ColorResources.u2_accent_label));
        int m2 = stringWithArgs.indexOf(stringResource2);
        int length2 = stringResource2.length() + m2;
        // Each range gets its own span object because setting an already attached span again moves
        // it instead of adding a second one.
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(AppResources.INSTANCE.getColor(ColorResources.u2_accent_label));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(stringWithArgs);
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the start of a range joins
        // the tint, while text inserted at its end does not.
        spannableStringBuilder.setSpan(foregroundColorSpan, m, length, 17);
        spannableStringBuilder.setSpan(foregroundColorSpan2, m2, length2, 17);
        return spannableStringBuilder;
    }
}
