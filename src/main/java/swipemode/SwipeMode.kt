package swipemode

/** How many rows of a swipe list may stand open at once: one, or any number. */
enum class SwipeMode { Single, Multiple }
