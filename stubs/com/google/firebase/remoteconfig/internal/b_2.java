/*
 * Stand-in for Firebase Remote Config's config container (com.google.firebase:firebase-config, which no registry
 * here serves), under the short name that the app's files give it: a set of key/value configs as JSON.
 */
package com.google.firebase.remoteconfig.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    public final JSONObject configs;

    b_2(JSONObject configs) {
        this.configs = configs;
    }

    /** A new builder. */
    public static a_2 c() {
        return new a_2();
    }

    /** The text value of key, or null when the container has none. */
    public String getString(String key) {
        return configs.has(key) ? configs.optString(key, null) : null;
    }

    public static class a_2 {
        /** The configs that a() copies into the container. */
        public JSONObject a = new JSONObject();

        public b_2 a() throws JSONException {
            return new b_2(new JSONObject(a.toString()));
        }
    }
}
