/*
 * Holds one shared instance and a static StoreSettings reference, and offers two static actions:
 * one turns Crashlytics collection off and zeroes the stored GMV value, the other hands a user id
 * to Crashlytics and logs it.
 */
package app.core2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import text.StringFormatter;

public final class AnalyticsTracker
{
  public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
  public static StoreSettings storeSettings;

  /**
   * The static storeSettings must be assigned before this call, because the GMV write dereferences
   * it.
   */
  public static void resetStoreGmv()
  {
    FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
    StoreSettings storeSettings2 = storeSettings;
    StoreSettings storeSettings3 = storeSettings2;
    if (storeSettings2 == null) {
      storeSettings3 = null;
    }
    storeSettings3.storeGmvPref.set(Double.valueOf(0.0D));
  }

  /**
   * Stores the id (Crashlytics keeps at most 1024 characters of it), then logs the call.
   */
  public static void setUserId(String s)
  {
    FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
    crashlytics.setUserId(s);
    crashlytics.log(StringFormatter.concat("set user id: ", s));
  }
}
