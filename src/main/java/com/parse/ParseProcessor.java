/*
 * Configures the Parse SDK from string resources and saves the current installation in the
 * background. After the save, a failure posts an error event, and FCM registration runs if the
 * installation still has no device token.
 */
package com.parse;

import android.content.Context;

import com.ecwid.android.EcwidApplication;
import com.ecwid.android.AppResources;
import com.ecwid.android.events.ParseErrorEvent;
import com.ecwid.android.events.EventBus;
import com.ionos.ecommerce.R;
import com.parse.fcm.ParseFCM;

public class ParseProcessor {

    private String parseAppKey;
    private String parseClientKey;
    private String parseServerUrl;

    /**
     * Created eagerly when the class loads, so the resource reads in the constructor happen on
     * first use of ParseProcessor, not when init is called.
     */
    private static ParseProcessor instance = new ParseProcessor();

    private EventBus eventBus;

    private ParseProcessor() {
        AppResources resources = AppResources.INSTANCE;
        parseAppKey = resources.getString(R.string.ecwid_parse_app_key);
        parseClientKey = resources.getString(R.string.ecwid_parse_client_key);
        parseServerUrl = resources.getString(R.string.ecwid_parse_server_url);
        eventBus = EventBus.INSTANCE;
    }

    public static void init() {
        instance.initParse();
    }

    private void initParse() {
        EcwidApplication application = EcwidApplication.getInstance();

        Parse.Configuration.Builder builder = new Parse.Configuration.Builder(application);
        builder.applicationId(parseAppKey);
        builder.clientKey(parseClientKey);
        builder.server(parseServerUrl);

        // Parse.initialize must run before getCurrentInstallation, which needs the configured
        // client.
        Parse.initialize(builder.build());

        ParseInstallation currentInstallation = ParseInstallation.getCurrentInstallation();
        currentInstallation.saveInBackground(new a(this, application));
    }

    // Posts the error event when the save failed, and registers for FCM push when the current installation has no device token yet.
    private void a(Context context, ParseException e) {
        if (e != null) {
            eventBus.post(new ParseErrorEvent());
        }

        ParseInstallation currentInstallation = ParseInstallation.getCurrentInstallation();
        String deviceToken = currentInstallation.getDeviceToken();

        // A null token and an empty token both count as unregistered, so registration is skipped
        // only once a token exists.
        if (deviceToken == null || deviceToken.isEmpty()) {
            ParseFCM.register(context);
        }
    }

    /**
     * Public entry that forwards to the private a, so code outside this class can deliver the save
     * result.
     */
    public void b(Context context, ParseException e) {
        a(context, e);
    }

}
