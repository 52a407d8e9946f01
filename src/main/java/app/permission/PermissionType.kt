package app.permission

/**
 * Five permission kinds, whose ordinals follow declaration order, so CAMERA is 0.
 */
enum class PermissionType {
    CAMERA, STORAGE, CONTACTS, LOCATION, NOTIFICATIONS
}
