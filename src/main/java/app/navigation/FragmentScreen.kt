package app.navigation

/** Cicerone's fragment screen under the name that some of its users import. */
typealias FragmentScreen = com.github.terrakok.cicerone.androidx.FragmentScreen
