/*
 * Builder override that casts the supplied options to SignInApiOptions and then throws
 * NullPointerException, so it never returns a client; options of another type throw
 * ClassCastException first.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import apicommon.ClientSettings;

public final class SignInClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 b(Context context, Looper looper, ClientSettings settings, Object options,
            com.google.android.gms.common.api.c_2.a_2 callbacks, com.google.android.gms.common.api.c_2.b_2 listener) {
        SignInApiOptions signInOptions = (SignInApiOptions) options;
        throw null;
    }
}
