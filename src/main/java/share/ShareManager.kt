package share

// The share starter under the name that its users import.
typealias ShareManager = sharing.ShareManager
