package app.sqlite;

import java.io.Closeable;

/**
 * bindDouble and bindBlob take the value before the index, unlike the other bind methods. Keep
 * this order when calling or implementing them.
 */
public interface SqlBindings extends Closeable {

    /**
     * Binds a NULL value to this statement.
     *
     * @param index The index of the parameter to bind null to
     */
    public abstract void bindNull(int index);

    /**
     * Binds a long value to this statement.
     *
     * @param index The index of the parameter to bind
     * @param value The value to bind
     */
    public abstract void bindLong(int index, long value);

    /**
     * Binds a double value to this statement.
     *
     * @param index The index of the parameter to bind
     * @param value The value to bind
     */
    public abstract void bindDouble(double value, int index);

    /**
     * Binds a String value to this statement.
     *
     * @param index The index of the parameter to bind
     * @param value The value to bind
     */
    public abstract void bindString(int index, String value);

    /**
     * Binds a byte array value to this statement.
     *
     * @param index The index of the parameter to bind
     * @param value The value to bind
     */
    public abstract void bindBlob(byte[] value, int index);

}
