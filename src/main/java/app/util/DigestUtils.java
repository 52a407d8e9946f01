/*
 * Hashes a string with a named MessageDigest algorithm and renders bytes as lowercase hex; the
 * start and stop callbacks do nothing, and getValue returns a() of the vc_2 stored in wc_2.c.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import com.google.android.gms.internal.measurement.vc_2;
import com.google.android.gms.internal.measurement.wc_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import app.events.ValueSupplier;
import ui.view.RealmWrapper;

public class DigestUtils implements RealmWrapper, ValueSupplier {

    public static byte[] digest(final String algorithm, final String value) {
        // A null or empty algorithm or value, and an algorithm the platform does not provide,
        // yield an empty array rather than an exception.
        if (!StringUtils.isNotEmpty(algorithm) || !StringUtils.isNotEmpty(value)) {
            return new byte[0];
        }
        try {
            final MessageDigest instance = MessageDigest.getInstance(algorithm);
            instance.update(value.getBytes());
            return instance.digest();
        } catch (NoSuchAlgorithmException ignored) {
            return new byte[0];
        }
    }

    public static String toHex(final byte[] array) {
        final StringBuilder sb = new StringBuilder(array.length * 2);
        // Masking with 255 turns a signed byte into 0-255 so each becomes two digits, e.g. -1
        // gives ff and 10 gives 0a.
        for (final byte b : array) {
            sb.append(String.format(Locale.US, "%02x", b & 255));
        }
        return sb.toString();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public Object getValue() {
        return ((vc_2) wc_2.c.get()).a();
    }
}
