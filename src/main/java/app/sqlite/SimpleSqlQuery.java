/*
 * SqlQuery holding a fixed SQL string. bindTo binds nothing, so any placeholder in the SQL is left
 * unbound.
 */
package app.sqlite;

/**
 * A query without bind arguments.
 */
public final class SimpleSqlQuery implements SqlQuery {
    public final String sql;

    @Override
    public void bindTo(SqlBindings statement) {
    }

    @Override
    public String getSql() {
        return sql;
    }

    public SimpleSqlQuery(String sql) {
        this.sql = sql;
    }

    public static final class SimpleSqlQueryBuilder {
    }
}
