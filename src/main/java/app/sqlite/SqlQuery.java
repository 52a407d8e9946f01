package app.sqlite;

/**
 * Represents a query that can be passed to {@link SqlDatabase}.
 */
public interface SqlQuery {
    /**
     * Returns the SQL query statement for this object.
     *
     * @return SQL query statement
     */
    public abstract String getSql();

    /**
     * Binds the query's arguments to the given statement.
     *
     * @param statement The statement to bind to.
     */
    public abstract void bindTo(SqlBindings statement);

}
