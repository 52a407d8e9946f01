package strings

// The text builder under the name that its users import.
typealias StringFormatter = text.StringFormatter
