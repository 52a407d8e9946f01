/*
 * Builds the "SignIn.API" descriptor once at class load from a new client key and a
 * SignInApiClientBuilder, which is also exposed as CLIENT_BUILDER.
 */
package signin;

import com.google.android.gms.common.api.Scope;

public final class SignInApiHolder {
    public static final com.google.android.gms.common.api.a_2 API;
    public static final SignInApiClientBuilder CLIENT_BUILDER;

    static {
        com.google.android.gms.common.api.a_2.g_2 clientKey = new com.google.android.gms.common.api.a_2.g_2<>();
        new com.google.android.gms.common.api.a_2.g_2<>();
        CLIENT_BUILDER = new SignInApiClientBuilder();
        new SignInClientBuilder();
        new Scope(1, "profile");
        new Scope(1, "email");
        // CLIENT_BUILDER is assigned before this line, so the descriptor gets the same builder
        // instance.
        API = new com.google.android.gms.common.api.a_2<>("SignIn.API", 
                    CLIENT_BUILDER,
                    clientKey);
    }
}
