/*
 * Declares the operations of a sign-in client: connecting, signing out, and saving or setting
 * account information, the latter with a save-password flag.
 */
package signin;

import signindata.AccountInfo;

public interface SignInClient extends com.google.android.gms.common.api.a_2.f_2 {
    void saveAccountInfo(AccountInfo accountInfo);

    void setAccountInfo(com.google.android.gms.common.internal.b_2 account, boolean savePasswordMode);

    void connect();

    void signOut();
}
