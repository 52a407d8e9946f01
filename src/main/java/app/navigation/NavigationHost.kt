package app.navigation

/**
 * The navigation host that the app module keeps (AppModule.security, made fresh by
 * app.di10.ConstructorReference); nothing reads a member of it.
 */
class NavigationHost
