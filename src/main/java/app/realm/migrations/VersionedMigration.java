/*
 * Gates a chain of schema migration steps by version for one upgrade, holding the old and new
 * versions and a logger named after the prefix. Callers create one instance per upgrade and call
 * step for each version in ascending order; each call decides on its own whether to run.
 * onStepComplete is set to null by the constructor.
 */
package app.realm.migrations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import logging.Logger;
import logging.LoggerFactory;

public final class VersionedMigration {
    public final String name;
    public final Function1<Long, Unit> onStepComplete;
    public final long fromVersion;
    public final long toVersion;
    public final Logger logger;

    public VersionedMigration(long oldVersion, long newVersion, String logPrefix) {
        this.fromVersion = oldVersion;
        this.toVersion = newVersion;
        this.name = logPrefix;
        this.onStepComplete = null;
        this.logger = LoggerFactory.getLogger(logPrefix.concat(" migration"));
        Logger logger = this.logger;
        logger.info("Migrating " + logPrefix + " schema from " + oldVersion + " to " + newVersion);
    }

    // Runs the step only when its version lies in (fromVersion, toVersion].
    public final void step(Function0 migrationStep, long stepVersion) {
        if (stepVersion > this.toVersion) {
            return;
        }
        // With fromVersion 5 and toVersion 7, step 5 is skipped here, steps 6 and 7 run, and step
        // 8 was already skipped by the check above.
        if (this.fromVersion + 1 > stepVersion) {
            return;
        }
        // The completion line is logged only after the step returns, so a step that throws stops
        // the chain without logging completion.
        migrationStep.invoke();
        if (this.onStepComplete != null) {
            this.onStepComplete.invoke(Long.valueOf(stepVersion));
        }
        Logger logger = this.logger;
        logger.info(this.name + " schema migration to version " + stepVersion + " complete");
    }
}
