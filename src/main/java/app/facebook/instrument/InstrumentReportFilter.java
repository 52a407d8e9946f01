/*
 * A file name filter that hands each accept decision for a directory entry to InstrumentUtility.b,
 * unchanged.
 */
package app.facebook.instrument;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.io.FilenameFilter;

public final class InstrumentReportFilter implements FilenameFilter {
    @Override
    public boolean accept(File file, String str) {
        return InstrumentUtility.b(file, str);
    }
}
