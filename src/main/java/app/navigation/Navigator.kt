package app.navigation

/** The screens' router facade, under the name that these screens import. */
typealias Navigator = navigation.Navigator
