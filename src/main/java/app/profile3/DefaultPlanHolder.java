/*
 * Subclasses LocationEvent without adding or overriding any members.
 */
package app.profile3;

public final class DefaultPlanHolder extends LocationEvent {
}
