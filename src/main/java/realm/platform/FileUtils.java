/*
 * Exposes the platform file separator and tests whether a path names an existing regular file.
 */
package realm.platform;

import java.io.File;

public final class FileUtils {

    public static final String separator = File.separator;

    public static final boolean fileExists(String path) {
        File file = new File(path);
        return file.exists() && file.isFile();
    }

}
