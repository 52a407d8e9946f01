/*
 * Configures the shared "firebase" remote config client and reads boolean flags from it.
 * Construction applies fetch settings, stores string defaults and starts a fetch-and-activate,
 * each as its own asynchronous task, so a new instance does not mean values are ready.
 * remoteFlagValues lets callers wait for the fetch. isFlagEnabled is static and resolves a key
 * from the activated config first, then the defaults, then false.
 */
package app.di10;

import android.util.Log;

import app.remoteconfig.ConfigFetchListener;
import app.remoteconfig.ConfigFetcher;
import app.remoteconfig.FirebaseRemoteConfigProvider;
import app.remoteconfig.RemoteConfigClient;
import app.remoteconfig.RemoteConfigSettings;
import app.remoteconfig.values.ConfigSource;
import app.remoteconfig.values.ConfigValueStore;
import app.concurrent.MainExecutor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteFlags {
   /**
    * Four hours in seconds, 14400. It is assigned before this is passed to BuilderAction, so any
    * read of it from there gets 14400 rather than 0.
    */
   public final long cacheTtlSeconds;
   /**
    * Remote key names. Lookups match the exact string, so each key must equal the literal used for
    * its default in the constructor, where a default exists.
    */
   public final String refundOrderButtonFlagKey = "android_refund_order_button_available";
   public final String storeBottomSpaceFlagKey = "android_enable_store_bottom_space";
   public final String newYearScreenFlagKey = "android_new_year_screen_available";
   /**
    * Completes with fetchAndActivate's Boolean, true when newly fetched values were activated. It
    * is assigned on both constructor paths because the field is final.
    */
   public final Task<Boolean> remoteFlagValues;
   public final String amplitudeFlagKey = "android_send_data_to_amplitude";
   public final String newInAppsFlagKey = "android_billing_new_in_apps_allowed";
   public final String newShopAppFlagKey = "android_new_shopapp_available";
   public final String bulkOrderActionsFlagKey = "android_bulk_order_actions";
   public final String googleSignupClientIdFlagKey = "android_google_signup_new_client_id_used";
   public final String authHeadersFlagKey = "android_auth_headers_available";
   public final String ionosWelcomeFlagKey = "android_ionos_welcome_disclaimer_available";
   public final String shopAppLandingFlagKey = "android_shopapp_landing_available";
   public final String instagramPromoFlagKey = "promo_instagram_available";
   public final String ruOnlineChatFlagKey = "android_ru_online_chat_description";
   public final String newReportsFlagKey = "android_new_reports_available";
   public final String quatevanChatCsatFlagKey = "android_quatevan_chatcsat_available";
   public final String quatevanNpsFlagKey = "android_quatevan_nps_available";
   public final String swipeDetailsFlagKey = "android_swipe_between_details_enabled";
   public final String warmOrderNotificationsFlagKey = "android_warm_order_notifications_available";
   public final String multiAccountsFlagKey = "android_multi_accounts_available";
   public final String facebookSdkFlagKey = "android_facebook_sdk_available";
   public final String newCustomerListFlagKey = "android_new_customer_list";
   public final String googleMapsFlagKey = "android_google_maps_available";
   public final String newCustomerDetailsFlagKey = "android_new_customer_details";
   public final String okHttpCacheFlagKey = "android_okhttp_cache_available";
   public final String criticalUpdateVersionKey = "android_critical_update_available_for_version";
   public final String productReviewsFlagKey = "android_product_reviews";
   public final String billingWithGoogleFlagKey = "android_billing_with_google_allowed";

   public RemoteFlags() {
      this.cacheTtlSeconds = TimeUnit.HOURS.toSeconds(4L);
      BuilderAction settingsConfigurer = new BuilderAction(this);
      RemoteConfigSettings.Builder settingsBuilder = new RemoteConfigSettings.Builder();
      settingsConfigurer.invoke(settingsBuilder);
      RemoteConfigSettings settings = new RemoteConfigSettings(settingsBuilder);
      RemoteConfigClient client = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider.class).get("firebase");
      client.getClass();
      // The settings task runs on the client's executor and is not awaited before defaults and the
      // fetch are queued.
      Tasks.call(client.executor, new ConfigFetcher(client, settings));
      // Local default values used until remote values are available
      Pair[] defaults = new Pair[]{TuplesKt.to("android_google_maps_available", true), TuplesKt.to("android_facebook_sdk_available", true), TuplesKt.to("android_multi_accounts_available", true), TuplesKt.to("android_okhttp_cache_available", true), TuplesKt.to("android_ionos_welcome_disclaimer_available", true), TuplesKt.to("android_new_shopapp_available", false), TuplesKt.to("android_swipe_between_details_enabled", false), TuplesKt.to("android_quatevan_chatcsat_available", false), TuplesKt.to("android_refund_order_button_available", false), TuplesKt.to("android_billing_new_in_apps_allowed", true), TuplesKt.to("android_billing_with_google_allowed", true), TuplesKt.to("android_critical_update_available_for_version", 0L), TuplesKt.to("android_auth_headers_available", false), TuplesKt.to("android_google_signup_new_client_id_used", false), TuplesKt.to("android_bulk_order_actions", false), TuplesKt.to("android_enable_store_bottom_space", false), TuplesKt.to("android_new_year_screen_available", false), TuplesKt.to("android_warm_order_notifications_available", false), TuplesKt.to("android_shopapp_landing_available", false), TuplesKt.to("android_send_data_to_amplitude", true), TuplesKt.to("android_new_customer_details", true), TuplesKt.to("android_new_reports_available", false), TuplesKt.to("android_new_customer_list", false), TuplesKt.to("android_product_reviews", false)};
      Map defaultsMap = MapsKt.mapOf(defaults);
      RemoteConfigClient defaultsClient = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider.class).get("firebase");
      defaultsClient.getClass();
      HashMap stringDefaults = new HashMap();
      Iterator iterator = defaultsMap.entrySet().iterator();

      // Defaults are stored as strings, the form isFlagEnabled matches its patterns against. For
      // example, true becomes "true" and the Long 0L becomes "0".
      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         Object value = entry.getValue();
         if (value instanceof byte[]) {
            stringDefaults.put((String)entry.getKey(), new String((byte[])value));
         } else {
            stringDefaults.put((String)entry.getKey(), value.toString());
         }
      }

      com.google.firebase.remoteconfig.internal.b_2 container;
      // Building the JSONObject from the string map, or the container from it, can throw
      // JSONException.
      try {
         com.google.firebase.remoteconfig.internal.b_2.a_2 containerBuilder = com.google.firebase.remoteconfig.internal.b_2.c();
         containerBuilder.a = new JSONObject(stringDefaults);
         container = containerBuilder.a();
      } catch (JSONException e) {
         // If the defaults cannot be made into a container, the error is logged and no defaults
         // are stored. The fetch is still started, so the final remoteFlagValues is assigned
         // before the early return.
         Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
         Tasks.forResult((Object)null);
         this.remoteFlagValues = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider.class).get("firebase").fetchAndActivate();
         return;
      }

      // Stores the container as the client's defaults asynchronously. ConfigFetchListener runs on
      // MainExecutor only if that store succeeds.
      defaultsClient.defaultConfigs.put(container).onSuccessTask(MainExecutor.INSTANCE, new ConfigFetchListener());
      this.remoteFlagValues = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider.class).get("firebase").fetchAndActivate();
   }

   /**
    * Needs no instance, but finds defaults only once a constructor has stored them. Example: if
    * the active value matches neither pattern, or is absent, the default decides. A key missing
    * from both sources, such as promo_instagram_available when no activated config holds it, logs
    * not-found and returns false.
    */
   public static boolean isFlagEnabled(String key) {
      ConfigValueStore valueStore = FirebaseApp.getInstance().get(FirebaseRemoteConfigProvider.class).get("firebase").valueStore;
      ConfigSource activeSource = valueStore.activeSource;
      String activeValue = ConfigValueStore.getStringValue(activeSource, key);
      Pattern truePattern = ConfigValueStore.TRUE_PATTERN;
      Pattern falsePattern = ConfigValueStore.FALSE_PATTERN;
      // A null string means the active config has no value for this key.
      if (activeValue != null) {
         if (truePattern.matcher(activeValue).matches()) {
            // Only answers taken from the active config are reported to onValueRead, together with
            // that config's container. A default hit is returned without that report.
            valueStore.onValueRead(key, activeSource.getContainer());
            return true;
         }

         if (falsePattern.matcher(activeValue).matches()) {
            valueStore.onValueRead(key, activeSource.getContainer());
            return false;
         }
      }

      // Fall back to the default values when the active config has no boolean value
      String defaultValue = ConfigValueStore.getStringValue(valueStore.defaultsSource, key);
      if (defaultValue != null) {
         if (truePattern.matcher(defaultValue).matches()) {
            return true;
         }

         if (falsePattern.matcher(defaultValue).matches()) {
            return false;
         }
      }

      ConfigValueStore.logValueNotFound(key, "Boolean");
      return false;
   }
}
