/*
 * Holds the single SecureRandom that SecureRandomSource draws from.
 */
package realm.platform;

import java.security.SecureRandom;

public final class SecureRandomHolder {
    public static final SecureRandom random = new SecureRandom();
}
