/*
 * Builds an OR group of conditions on a Realm query and applies the combined string with its
 * positional values.
 */
package app.query2

import io.realm.kotlin.query.RealmQuery
import jm0.a_2

/**
 * Two CONTAINS conditions give "(a CONTAINS $0 OR b CONTAINS $1)"; a group with none leaves the
 * query unchanged.
 */
fun <RealmObject : a_2> RealmQuery<RealmObject>.applyGroupQuery2(
    builderFn: (ConditionGroup<RealmQuery<RealmObject>>) -> Unit
) = ConditionGroup.Builder.build<RealmQuery<RealmObject>>(
    groupOperator = ConditionGroup.GroupOperator.OR_GROUP,
    builderFn = builderFn,
    onGroupCompleteFn = this::applyGroupQuery
)

// Applies the combined group condition to the query unless it is missing or blank
internal fun <RealmObject : a_2> RealmQuery<RealmObject>.applyGroupQuery(
    condition: String?,
    values: List<Any?>
): RealmQuery<RealmObject> {
    var refObj = this
    // The values are spread as varargs, so placeholder $i binds values[i].
    if (condition != null && !condition.isBlank()) refObj = refObj.query(condition, *values.toTypedArray())

    return refObj
}
