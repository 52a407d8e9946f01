package app.profile;

/**
 * What the profile component's store handles: its actions, commands, events and states.
 */
public abstract class ProfileMessage {
}
