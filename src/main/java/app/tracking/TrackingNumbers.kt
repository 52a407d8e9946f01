package app.tracking

import barcode.TrackingNumberRule

/** Reads shipping tracking numbers out of a scanned barcode by the store's tracking number rules. */
object TrackingNumbers {

    /**
     * The tracking numbers that [code] stands for: for each rule whose code length fits (or that gives none), the
     * code with the rule's prefix and suffix cut off and its excess part removed; then the code itself.
     */
    fun normalize(code: String, rules: List<TrackingNumberRule>): List<String> {
        val numbers = rules
            .filter { rule -> rule.codeLength.let { it == null || it <= 0 || it == code.length } }
            .map { rule ->
                val prefix = rule.prefixLength?.coerceAtLeast(0) ?: 0
                val suffix = rule.suffixLength?.coerceAtLeast(0) ?: 0
                val cut = if (prefix + suffix < code.length) code.substring(prefix, code.length - suffix) else code
                rule.excessCodePart?.takeIf { it.isNotEmpty() }?.let { cut.replace(it, "") } ?: cut
            }
        return (numbers + code).distinct()
    }
}
