package app.notifications3

/** The order notifications switch was turned on or off: the state shows it at once. */
class OrdersToggled(private val enabled: Boolean) : (NotificationsSettingsViewState) -> NotificationsSettingsViewState {
    // Mask 30 keeps every field of the state but ordersEnabled.
    override fun invoke(state: NotificationsSettingsViewState): NotificationsSettingsViewState =
        NotificationsSettingsViewState.copy(state, enabled, false, false, false, 0, 30)
}

/** The blog notifications switch was turned on or off: the state shows it at once. */
class BlogToggled(private val enabled: Boolean) : (NotificationsSettingsViewState) -> NotificationsSettingsViewState {
    // Mask 29 keeps every field of the state but blogEnabled.
    override fun invoke(state: NotificationsSettingsViewState): NotificationsSettingsViewState =
        NotificationsSettingsViewState.copy(state, false, enabled, false, false, 0, 29)
}

/** A notification sound was picked: the state shows its name ([soundResId]). */
class SoundSelected(private val soundResId: Int) : (NotificationsSettingsViewState) -> NotificationsSettingsViewState {
    // Mask 15 keeps every field of the state but the sound.
    override fun invoke(state: NotificationsSettingsViewState): NotificationsSettingsViewState =
        NotificationsSettingsViewState.copy(state, false, false, false, false, soundResId, 15)
}
