package crashcore;

/**
 * The core of the crash reporter: where its collection settings are kept.
 */
public final class CrashReporterCore {

    public final CollectionSettings collectionSettings = new CollectionSettings();
}
