/*
 * Wraps the "store_id" SharedPreferences file in two typed preferences, a string store id and a
 * double GMV value, which AnalyticsTracker resets. PROPERTIES holds Kotlin property references for
 * storeId and storeGmv, and getStoreId2 returns the stored id from its preference.
 */
package app.core2;

import android.content.SharedPreferences;

import com.ecwid.android.EcwidApplication;

import kotlin.reflect.KProperty;

import app.prefs2.DoublePreference;
import app.prefs2.StringPreference;

import reflection.PropertyReferenceFactory;

public final class StoreSettings
{
  /**
   * Index 0 is storeId and index 1 is storeGmv, each paired with its getter's JVM signature.
   */
  public static final KProperty<Object>[] PROPERTIES = new KProperty[]{PropertyReferenceFactory.create(StoreSettings.class, "storeId", "getStoreId()Ljava/lang/String;", 0), PropertyReferenceFactory.create(StoreSettings.class, "storeGmv", "getStoreGmv()D", 0)};
  public final DoublePreference storeGmvPref;
  public final StringPreference storeIdPref;
  
  public StoreSettings(EcwidApplication ecwidApplication)
  {
    // Mode 0 is MODE_PRIVATE, so the file is open only to this app; both preferences share it
    // under different keys.
    SharedPreferences sharedPreferences = ecwidApplication.getSharedPreferences("store_id", 0);
    this.storeIdPref = new StringPreference(sharedPreferences, "STORE_ID");
    this.storeGmvPref = new DoublePreference(sharedPreferences, "STORE_GMV_KEY");
  }
  
  public final String getStoreId2()
  {
    KProperty<Object> kProperty = PROPERTIES[0];
    return storeIdPref.getValue();
  }
}
