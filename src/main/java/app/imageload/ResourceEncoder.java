/*
 * Defines a contract for writing a value to a file under the given options, returning a success
 * flag.
 */
package app.imageload;

import androidx.annotation.NonNull;

import java.io.File;

public interface ResourceEncoder<T> {
    boolean encode(@NonNull T t, @NonNull File file, @NonNull Options options);
}
