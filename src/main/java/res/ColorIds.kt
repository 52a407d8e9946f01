package res

// Named for colours, but its users read styles (themes) from it.
typealias ColorIds = R.style
