/*
 * Shares an image to Pinterest by starting its PIN_IT activity when an installed Pinterest app
 * reports version code 16 or higher. When the app is absent, older, or cannot be checked, the
 * market page for the package opens instead. A blank url shows only a toast about the missing
 * image. The url is copied into the shared ShareConfig before the intent is built from it.
 */
package share;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.ecwid.android.intercommunication.AbstractApplication;

import app.config2.ShareConfig;
import app.core2.MarketLaunchUtils;
import resources.R;
import kotlin.text.StringsKt;
import logging.Logger2;

public final class PinterestShare extends ShareAction {
    /** Image and description to be shared. */
    public ShareConfig pin;
    /** Url of the image to be pinned. */
    public String url;

    @Override
    public final void share(AbstractApplication application) {
        if (!StringsKt.isBlank(url)) {
            // The image url is stored in pin.url and read back from it below; pin.title holds the link.
            pin.url = url;
            String candidateUrl = pin.title;
            Logger2 logger = pin.logger;
            // pin.title becomes EXTRA_URL. When it is null, only a log line is written and nothing
            // opens.
            if (candidateUrl == null) {
                logger.log("URL is required to share a pin");
            } else {
                boolean pinterestPresent = false;
                try {
                    PackageManager packageManager = application.getPackageManager();
                    PackageInfo packageInfo = packageManager.getPackageInfo("com.pinterest", 0);
                    // A missing package makes getPackageInfo throw, which is caught below and
                    // leaves pinterestPresent false. For example, an installed version code of 15
                    // also leaves it false, and both cases reach the market launch.
                    pinterestPresent = packageInfo != null && packageInfo.versionCode >= 16;
                } catch (Exception e) {
                    logger.logError("Unable to check if Pinterest is installed", e);
                }
                if (pinterestPresent) {
                    Intent intent = new Intent("com.pinterest.action.PIN_IT");
                    String image = pin.url;
                    if (image != null && !StringsKt.isBlank(image)) {
                        intent.putExtra("com.pinterest.EXTRA_IMAGE", pin.url);
                        intent.putExtra("com.pinterest.EXTRA_URL", candidateUrl);
                        intent.putExtra("com.pinterest.EXTRA_PARTNER_PACKAGE", application.getPackageName());
                        String description = pin.description;
                        if (description != null) {
                            intent.putExtra("com.pinterest.EXTRA_DESCRIPTION", description);
                        }
                        // NEW_TASK is required because the activity is started from an application
                        // Context rather than an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Restricting the intent to the Pinterest package keeps other apps from
                        // handling this custom action.
                        intent.setPackage("com.pinterest");
                        // A failure to start is logged and not rethrown, so share returns
                        // normally.
                        try {
                            application.startActivity(intent);
                        } catch (Exception e) {
                            logger.logError("Unable to share a pin", e);
                        }
                    } else {
                        logger.log("Image is required to share a pin");
                    }
                } else {
                    // This branch also runs after the lookup threw, because a failed check leaves
                    // pinterestPresent false.
                    MarketLaunchUtils.INSTANCE.launchMarket(application, "com.pinterest");
                }
            }
        } else {
            Toast.makeText(application, R.string.product_share_null_image, Toast.LENGTH_LONG).show();
        }
    }
}
