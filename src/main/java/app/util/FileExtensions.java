/*
 * Extracts a file name's extension in lowercase, returning an empty string when there is none;
 * getValue returns zza() of the vc_2 stored in wc_2.c.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;
import com.google.android.gms.internal.measurement.vc_2;
import com.google.android.gms.internal.measurement.wc_2;

import java.util.Locale;

import app.events.ValueSupplier;

public final class FileExtensions implements ValueSupplier {

    public static String extractExtension(final String fileName) {
        String ext = "";
        if (StringUtils.isNotEmpty(fileName)) {
            // Uses the last dot, so archive.tar.gz gives gz and Photo.JPG gives jpg; no dot or a
            // trailing dot gives an empty result.
            int n = fileName.lastIndexOf(".");
            if (n != -1) {
                ext = fileName.substring(n + 1)
                              .toLowerCase(Locale.US)
                              .trim();
            }
        }
        return ext;
    }

    @Override
    public Object getValue() {
        return ((vc_2) wc_2.c.get()).zza();
    }
}
