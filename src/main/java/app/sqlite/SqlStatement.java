package app.sqlite;

/**
 * A compiled statement that can have values bound before it is executed.
 */
public interface SqlStatement extends SqlBindings {

    /**
     * Executes this SQL statement.
     *
     * @return the number of rows affected by this SQL statement execution.
     */
    int executeUpdateDelete();

    /**
     * Executes this SQL statement as an insert.
     *
     * @return the row ID of the inserted row.
     */
    long executeInsert();


}
