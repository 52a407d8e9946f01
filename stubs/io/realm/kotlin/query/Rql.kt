// Stand-in for the Realm Kotlin SDK (io.realm.kotlin:library-base-jvm 3.0.0), which cannot run here: its JVM native
// library is built for x86-64 only and it accepts the app's entities only through its compiler plugin. The part of
// the Realm Query Language that the app writes, read into steps and run over the stored objects by reflection:
// TRUEPREDICATE/FALSEPREDICATE, AND/OR/NOT and parentheses, ==, !=, <, <=, >, >=, CONTAINS, BEGINSWITH, ENDSWITH,
// LIKE (with [c]), IN {..}, BETWEEN {a, b}, $n arguments, dotted key paths through links and lists (any element
// matches), and the SORT(..), DISTINCT(..) and LIMIT(n) clauses. Anything else is refused as Realm refuses it.
package io.realm.kotlin.query

import io.realm.kotlin.ClassInfo
import kotlin.reflect.KClass

/**
 * Reads a query string into a chain of steps and runs them over plain objects by reflection:
 * tokenize turns the text and its $n arguments into value, word, operator and [c] tokens, and the
 * recursive-descent Parser builds one predicate closure from OR over AND over NOT over
 * comparisons, then reads any trailing SORT, DISTINCT and LIMIT clauses. apply runs the steps in
 * the order they were read, each on the previous step's output, so LIMIT(2) written before a SORT
 * keeps the first two objects and only then sorts them. Each comparison gets its operands through
 * values, which follows a dotted path field by field and flattens any list it passes, so the
 * filter holds when any value reached passes. compare and equal treat all integral types alike and
 * widen to Double only when one side is fractional, so 3 == 3.0 holds. The Filter step carries a
 * property and value only when the whole filter is a single case-sensitive, non-negated equality
 * with a non-null value.
 */
internal object Rql {
    sealed class Step {
        /** [key]: the property and value when the whole filter is one `property == value`, which a primary key index answers. */
        class Filter(val predicate: (Any) -> Boolean, val text: String, val key: Pair<String, Any>? = null) : Step() {
            override fun toString() = text
        }

        class SortBy(val keys: List<Pair<String, Sort>>) : Step() {
            override fun toString() = "SORT(${keys.joinToString { "${it.first} ${it.second}" }})"
        }

        class Distinct(val keys: List<String>) : Step() {
            override fun toString() = "DISTINCT(${keys.joinToString()})"
        }

        class Limit(val count: Int) : Step() {
            override fun toString() = "LIMIT($count)"
        }
    }

    fun apply(steps: List<Step>, objects: List<Any>): List<Any> {
        var result = objects
        for (step in steps) {
            result = when (step) {
                is Step.Filter -> result.filter(step.predicate)
                is Step.SortBy -> result.sortedWith { a, b ->
                    for ((key, order) in step.keys) {
                        val c = compare(values(a, key).firstOrNull(), values(b, key).firstOrNull())
                        if (c != 0) return@sortedWith if (order == Sort.ASCENDING) c else -c
                    }
                    0
                }
                is Step.Distinct -> {
                    val seen = HashSet<List<Any?>>()
                    result.filter { obj -> seen.add(step.keys.map { key -> values(obj, key).firstOrNull().let(::distinctKey) }) }
                }
                is Step.Limit -> result.take(step.count)
            }
        }
        return result
    }

    private fun distinctKey(value: Any?): Any? = when (value) {
        is Number -> if (value is Double || value is Float) value.toDouble() else value.toLong()
        is ByteArray -> value.toList()
        else -> value
    }

    /** The values at [path] from [obj]: one per object reached, every element where the path passes a list. */
    fun values(obj: Any, path: String): List<Any?> {
        var current: List<Any?> = listOf(obj)
        for (name in path.split('.')) {
            val next = ArrayList<Any?>()
            for (item in current) {
                if (item == null) continue
                val field = ClassInfo.of(item.javaClass).byName[name]
                    ?: throw IllegalArgumentException("Invalid keypath '$path': '$name' is not a property of '${ClassInfo.of(item.javaClass).name}'")
                when (val value = field.get(item)) {
                    is Collection<*> -> next.addAll(value)
                    else -> next.add(value)
                }
            }
            current = next
        }
        return current
    }

    /** Realm's order of values: nulls first, numbers by value, then the values' own order. */
    fun compare(a: Any?, b: Any?): Int = when {
        a == null && b == null -> 0
        a == null -> -1
        b == null -> 1
        a is Number && b is Number -> if (isIntegral(a) && isIntegral(b)) a.toLong().compareTo(b.toLong()) else a.toDouble().compareTo(b.toDouble())
        a is Boolean && b is Boolean -> a.compareTo(b)
        a is String && b is String -> a.compareTo(b)
        a is Comparable<*> -> try {
            @Suppress("UNCHECKED_CAST")
            (a as Comparable<Any>).compareTo(b)
        } catch (e: ClassCastException) {
            throw IllegalArgumentException("Cannot compare $a with $b")
        }
        else -> throw IllegalArgumentException("Cannot compare $a with $b")
    }

    private fun isIntegral(n: Number) = n is Long || n is Int || n is Short || n is Byte

    private fun equal(a: Any?, b: Any?, caseless: Boolean): Boolean = when {
        a == null || b == null -> a == null && b == null
        a is Number && b is Number -> compare(a, b) == 0
        a is String && b is String -> a.equals(b, ignoreCase = caseless)
        a is ByteArray && b is ByteArray -> a.contentEquals(b)
        else -> a == b
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> convert(value: Any, type: KClass<T>): T = when (type) {
        Long::class -> (value as Number).toLong()
        Int::class -> (value as Number).toInt()
        Short::class -> (value as Number).toShort()
        Byte::class -> (value as Number).toByte()
        Double::class -> (value as Number).toDouble()
        Float::class -> (value as Number).toFloat()
        else -> value
    } as T

    // ---- parsing ----

    private class Token(val kind: Char, val text: String, val value: Any? = null)

    private fun tokenize(text: String, args: Array<out Any?>): List<Token> {
        val tokens = ArrayList<Token>()
        var i = 0
        while (i < text.length) {
            val c = text[i]
            when {
                c.isWhitespace() -> i++
                c == '"' || c == '\'' -> {
                    val out = StringBuilder()
                    i++
                    while (i < text.length && text[i] != c) {
                        if (text[i] == '\\' && i + 1 < text.length) i++
                        out.append(text[i++])
                    }
                    require(i < text.length) { "Invalid predicate: unterminated string in '$text'" }
                    i++
                    tokens += Token('v', out.toString(), out.toString())
                }
                c == '$' -> {
                    val start = ++i
                    while (i < text.length && text[i].isDigit()) i++
                    val index = text.substring(start, i).toInt()
                    require(index < args.size) { "Request for argument at index $index but only ${args.size} arguments are provided" }
                    tokens += Token('v', "$$index", args[index])
                }
                c.isDigit() || (c == '-' && i + 1 < text.length && text[i + 1].isDigit()) -> {
                    val start = i++
                    while (i < text.length && (text[i].isDigit() || text[i] == '.' ||
                            ((text[i] == 'E' || text[i] == 'e') && i + 1 < text.length && (text[i + 1].isDigit() || text[i + 1] == '-')) ||
                            (text[i] == '-' && (text[i - 1] == 'E' || text[i - 1] == 'e')))) i++
                    val number = text.substring(start, i)
                    tokens += Token('v', number, if (number.any { it == '.' || it == 'E' || it == 'e' }) number.toDouble() else number.toLong())
                }
                c.isLetter() || c == '_' || c == '@' -> {
                    val start = i
                    while (i < text.length && (text[i].isLetterOrDigit() || text[i] == '_' || text[i] == '.' || text[i] == '@')) i++
                    tokens += Token('w', text.substring(start, i))
                }
                text.startsWith("[c]", i, ignoreCase = true) -> { tokens += Token('c', "[c]"); i += 3 }
                else -> {
                    val two = if (i + 1 < text.length) text.substring(i, i + 2) else ""
                    val op = listOf("==", "!=", "<>", ">=", "<=", "=>", "=<", "&&", "||").firstOrNull { it == two }
                    if (op != null) { tokens += Token('o', op); i += 2 } else { tokens += Token('o', c.toString()); i++ }
                }
            }
        }
        return tokens
    }

    /** The steps of [text]: one filter, then the SORT/DISTINCT/LIMIT clauses that follow it. */
    fun parse(text: String, args: Array<out Any?>): List<Step> = Parser(text, tokenize(text, args)).parseAll()

    private class Parser(val text: String, val tokens: List<Token>) {
        var pos = 0
        /** The comparisons (and NOTs) read, and the last comparison when it was `property == value` (case-sensitive, not negated). */
        var comparisons = 0
        var equality: Pair<String, Any>? = null

        fun fail(): Nothing = throw IllegalArgumentException("Invalid predicate: '$text'")
        fun peek(): Token? = tokens.getOrNull(pos)
        fun word(vararg names: String) = peek()?.let { it.kind == 'w' && names.any { n -> n.equals(it.text, ignoreCase = true) } } == true
        fun op(vararg ops: String) = peek()?.let { it.kind == 'o' && it.text in ops } == true
        fun expectOp(o: String) { if (!op(o)) fail(); pos++ }

        fun parseAll(): List<Step> {
            val steps = ArrayList<Step>()
            val predicate = or()
            steps += Step.Filter(predicate, text, equality?.takeIf { comparisons == 1 })
            while (peek() != null) {
                when {
                    word("SORT") -> {
                        pos++; expectOp("(")
                        val keys = ArrayList<Pair<String, Sort>>()
                        do {
                            if (op(",")) pos++
                            val key = next('w').text
                            val order = next('w').text.uppercase()
                            keys += key to when (order) { "ASC", "ASCENDING" -> Sort.ASCENDING; "DESC", "DESCENDING" -> Sort.DESCENDING; else -> fail() }
                        } while (op(","))
                        expectOp(")")
                        steps += Step.SortBy(keys)
                    }
                    word("DISTINCT") -> {
                        pos++; expectOp("(")
                        val keys = ArrayList<String>()
                        do { if (op(",")) pos++; keys += next('w').text } while (op(","))
                        expectOp(")")
                        steps += Step.Distinct(keys)
                    }
                    word("LIMIT") -> {
                        pos++; expectOp("(")
                        val count = (next('v').value as? Long)?.toInt() ?: fail()
                        expectOp(")")
                        steps += Step.Limit(count)
                    }
                    else -> fail()
                }
            }
            return steps
        }

        fun next(kind: Char): Token = peek()?.takeIf { it.kind == kind }?.also { pos++ } ?: fail()

        fun or(): (Any) -> Boolean {
            var left = and()
            while (word("OR") || op("||")) {
                pos++
                val a = left
                val b = and()
                left = { a(it) || b(it) }
            }
            return left
        }

        fun and(): (Any) -> Boolean {
            var left = not()
            while (word("AND") || op("&&")) {
                pos++
                val a = left
                val b = not()
                left = { a(it) && b(it) }
            }
            return left
        }

        fun not(): (Any) -> Boolean {
            if (word("NOT") || op("!")) {
                pos++
                comparisons++
                val inner = not()
                return { !inner(it) }
            }
            return primary()
        }

        fun primary(): (Any) -> Boolean {
            if (op("(")) {
                pos++
                val inner = or()
                expectOp(")")
                return inner
            }
            comparisons++
            if (word("TRUEPREDICATE")) { pos++; return { true } }
            if (word("FALSEPREDICATE")) { pos++; return { false } }
            if (word("ANY", "SOME")) pos++
            val path = next('w').text
            val operator = when {
                peek()?.kind == 'o' -> next('o').text
                word("CONTAINS", "BEGINSWITH", "ENDSWITH", "LIKE", "IN", "BETWEEN") -> next('w').text.uppercase()
                else -> fail()
            }
            val caseless = if (peek()?.kind == 'c') { pos++; true } else false
            return when (operator) {
                "IN" -> {
                    val candidates = listValue()
                    ({ obj -> values(obj, path).any { v -> candidates.any { equal(v, it, caseless) } } })
                }
                "BETWEEN" -> {
                    val bounds = listValue()
                    if (bounds.size != 2) fail()
                    ({ obj -> values(obj, path).any { v -> v != null && compare(v, bounds[0]) >= 0 && compare(v, bounds[1]) <= 0 } })
                }
                else -> {
                    comparison(path, operator, literal(), caseless)
                }
            }
        }

        /** A literal list `{a, b}`, or one argument that is a collection or array. */
        fun listValue(): List<Any?> {
            if (op("{")) {
                pos++
                val items = ArrayList<Any?>()
                while (!op("}")) {
                    if (op(",")) { pos++; continue }
                    items += literal()
                }
                pos++
                return items
            }
            return when (val value = next('v').value) {
                is Collection<*> -> value.toList()
                is Array<*> -> value.toList()
                else -> listOf(value)
            }
        }

        fun literal(): Any? {
            val token = peek() ?: fail()
            if (token.kind == 'v') { pos++; return token.value }
            if (token.kind == 'w') {
                pos++
                return when (token.text.lowercase()) { "true" -> true; "false" -> false; "null", "nil" -> null; else -> fail() }
            }
            fail()
        }

        fun comparison(path: String, operator: String, value: Any?, caseless: Boolean): (Any) -> Boolean {
            equality = if ((operator == "==" || operator == "=") && !caseless && value != null) path to value else null
            val test: (Any?) -> Boolean = when (operator) {
                "==", "=" -> { v -> equal(v, value, caseless) }
                "!=", "<>" -> { v -> !equal(v, value, caseless) }
                ">" -> { v -> v != null && value != null && compare(v, value) > 0 }
                ">=", "=>" -> { v -> v != null && value != null && compare(v, value) >= 0 }
                "<" -> { v -> v != null && value != null && compare(v, value) < 0 }
                "<=", "=<" -> { v -> v != null && value != null && compare(v, value) <= 0 }
                "CONTAINS" -> { v -> v is String && value is String && v.contains(value, caseless) }
                "BEGINSWITH" -> { v -> v is String && value is String && v.startsWith(value, caseless) }
                "ENDSWITH" -> { v -> v is String && value is String && v.endsWith(value, caseless) }
                "LIKE" -> {
                    val regex = (value as? String)?.let { pattern ->
                        Regex(pattern.map { if (it == '*') ".*" else if (it == '?') "." else Regex.escape(it.toString()) }.joinToString(""),
                            if (caseless) setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL) else setOf(RegexOption.DOT_MATCHES_ALL))
                    }
                    ({ v -> v is String && regex != null && regex.matches(v) })
                }
                else -> fail()
            }
            return { obj -> values(obj, path).let { found -> if (found.isEmpty()) false else found.any(test) } }
        }
    }
}
