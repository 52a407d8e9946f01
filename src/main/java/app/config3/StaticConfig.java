/*
 * Exposes the AuthManager singleton through defaultMode, copied at construction.
 */
package app.config3;

import app.auth2.AuthManager;

public final class StaticConfig {
    public final AuthManager defaultMode = AuthManager.INSTANCE;
}
