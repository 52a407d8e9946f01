package app.query2

class ConditionGroup<ParentGroup>(
    groupOperator: GroupOperator,
    onGroupComplete: (String?, List<Any?>) -> ParentGroup
) {

    // Represents the parts of this group
    class Parts(
        val conditions: ArrayList<String> = arrayListOf(),
        val values: ArrayList<Any?> = arrayListOf()
    )

    // Combined of all added parts into one group
    internal val parts = Parts()

    // NOTE: these automatically get surrounded in parentheses, and joined by spaces appropriately
    fun addContainsCondition(setValue: Any?, variableName: String) =
        with(parts) {
            /**
             * Placeholder index is values.size before the append, so the first condition gets $0,
             * the second $1, matching positions in values.
             */
            conditions += ConditionLambda(
                variableName, 0
            ).condition(values.size)
            values += setValue
        }

    fun addNotEqualCondition(variableName: String) =
        with(parts) {
            conditions += NotEqualCondition(
                variableName
            )(values.size)
            // A value is still appended so later placeholder indices stay aligned with the values
            // list.
            values += ""
        }

    // Supported group operations
    enum class GroupOperator {
        AND_GROUP,
        OR_GROUP
    }

    // Operator builders
    object Builder {
        /**
         * No conditions yields a null condition. One condition is used as is. Several are joined
         * in parentheses, e.g. "(a OR b)".
         */
        fun <ParentGroup> build(
            groupOperator: GroupOperator,
            builderFn: (ConditionGroup<ParentGroup>) -> Unit,
            onGroupCompleteFn: (String?, List<Any?>) -> ParentGroup
        ): ParentGroup =
            ConditionGroup(groupOperator, onGroupCompleteFn).apply(builderFn).let { group ->
                group.parts.let { parts ->
                    when (parts.conditions.size) {
                        // Empty group without conditions
                        0 -> null

                        // Group with single condition
                        1 -> parts.conditions.first()

                        // Group with multiple conditions merged by groupOperator
                        else -> parts.conditions.joinToString(
                            separator = when (groupOperator) {
                                GroupOperator.AND_GROUP -> " AND "
                                GroupOperator.OR_GROUP -> " OR "
                            },
                            prefix = "(",
                            postfix = ")"
                        )
                    }.let { conditionGroup ->
                        // Merge conditions and values into single statement
                        onGroupCompleteFn(conditionGroup, parts.values)
                    }
                }
            }
    }
}
