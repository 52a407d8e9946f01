/*
 * Declares a fluent query over records of type T: select, insert, orderBy and where return f_2,
 * while valueOf, count, first and toFlow return MaxQuery, CountQuery, FirstQuery and
 * LatestStatsRecord objects.
 */
package app.db.query;

import app.params.ParameterStore;
import app.realm.query.CountQuery;
import app.realm.query.FirstQuery;
import app.realm.query.MaxQuery;
import app.stats.LatestStatsRecord;
import app.realm.query.f_2;
import kotlin.Pair;
import kotlin.reflect.KClass;

public interface DatabaseQuery<T extends ParameterStore> extends tl0.c_2 {
    f_2 select(String str, String... strArr);

    f_2 insert(String str, Object... objArr);

    /**
     * Takes one sort pair plus varargs, so callers must give at least one key.
     */
    f_2 orderBy(Pair<String, ? extends SortOrder> pair, Pair<String, ? extends SortOrder>... pairArr);

    <ValueT extends Comparable<? super ValueT>> MaxQuery<T, ValueT> valueOf(String str, KClass<ValueT> kClass);

    CountQuery<T> count();

    FirstQuery<T> first();

    LatestStatsRecord<T> toFlow();

    f_2 where(String str, SortOrder sortOrder);
}
