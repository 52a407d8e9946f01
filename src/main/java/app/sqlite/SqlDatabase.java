package app.sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;

import java.io.Closeable;

/**
 * Database access used with SqlQuery and SqlStatement; close() releases the connection.
 */
public interface SqlDatabase extends Closeable {


    /**
     * Runs the query's SQL and returns a cursor over the rows; the signal lets a caller cancel it
     * while running.
     */
    public abstract Cursor query(SqlQuery sqlQuery, android.os.CancellationSignal cancellationSignal);


    /**
     * Begins a transaction.
     */
    public abstract void beginTransaction();

    /**
     * Marks the current transaction as successful.
     */
    public abstract void setTransactionSuccessful();

    /**
     * Ends a transaction.
     */
    public abstract void endTransaction();

    /**
     * @return true if a transaction is pending.
     */
    public abstract boolean inTransaction();

    /**
     * @return true if the database connection is open
     */
    public abstract boolean isOpen();

    /**
     * @return A compiled statement for the given SQL.
     */
    public abstract SqlStatement compileStatement(String sql);

    /**
     * Yields the transaction lock if another thread is waiting for it.
     */
    public abstract void yieldIfContended();


    /**
     * Executes a raw SQL query and returns a cursor over the result set.
     */
    public abstract Cursor rawQuery(SqlQuery sql);

    /**
     * Executes the given SQL.
     *
     * @throws SQLException If the SQL string is invalid
     */
    public abstract void execSQL(String sql) throws SQLException;

}
