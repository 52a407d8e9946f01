/*
 * Immutable record built from a DraftBuilder. The constructor copies the builder's five references
 * once, so later reassignments on the builder do not reach an existing record.
 */
package app.vision.internal;

public final class DraftRecord {
    public final Snapshot snapshot;
    public final ClientInfo clientInfo;
    public final SettingsModel settings;
    public final SettingsModel fallbackSettings;
    public final ClientPolicy policy;

    public DraftRecord(DraftBuilder builder) {
        this.snapshot = builder.snapshot;
        this.clientInfo = builder.clientInfo;
        this.settings = builder.settings;
        this.fallbackSettings = builder.fallbackSettings;
        this.policy = builder.policy;
    }
}
