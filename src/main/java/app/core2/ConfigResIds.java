/*
 * Re-exposes four boolean resource ids from the app's generated R class as static fields.
 */
package app.core2;

import com.ionos.ecommerce.R;

public final class ConfigResIds {
    public static int phone_or_small_tablet = R.bool.phone_or_small_tablet;
    public static int tablet_landscape = R.bool.tablet_landscape;
    public static int portrait_only = R.bool.portrait_only;
    public static int fitsSystemWindows = R.bool.fitsSystemWindows;
}
