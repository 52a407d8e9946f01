package app.fragments

/** Another name for the fragment screen that [wc0.e_2] declares. */
typealias FragmentScreen = wc0.e_2
