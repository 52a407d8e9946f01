package design

/** The colour ids that aapt makes, under the name the code uses for them. */
typealias ColorIds = R.color
