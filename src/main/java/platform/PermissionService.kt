package platform

/** The app's runtime permissions, as the notification settings screen asks Koin for them. */
class PermissionService
