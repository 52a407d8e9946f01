/*
 * Opens the user, profile and settings realms through RealmHelper, then builds a configuration
 * named compressed.realm with no schema and no key only to learn its path. It deletes that realm
 * file and its lock, note and management companions from the same folder.
 */
package app.realm2

import java.io.File

object DeleteRealmFilesAction : () -> Unit {
    override fun invoke() {
        RealmHelper.getUserRealm()
        RealmHelper.getProfileRealm()
        RealmHelper.getSettingsRealm()

        val config = RealmHelper
            .createConfigBuilder(
                schemaClasses = emptySet(),
                name = "compressed.realm",
                encryptionKey = null
            )
            .build()

        // Delete all Realm files
        val realmFile = File(config.path)
        val realmFolder = realmFile.parent
        val realmFileName = realmFile.name
        // A path with no parent folder deletes nothing.
        if (realmFolder != null) {
            val realmFiles = listOf(
                File(realmFolder, realmFileName),
                File(realmFolder, "${realmFileName}.lock"),
                File(realmFolder, "${realmFileName}.note"),
                File(realmFolder, "${realmFileName}.management"),
            )

            for (file in realmFiles) {
                if (file.exists()) {
                    // Each entry is removed whether it is a plain file or a folder; a missing one
                    // is skipped.
                    if (file.isFile) {
                        file.delete()
                    }
                    if (file.isDirectory) {
                        file.deleteRecursively()
                    }
                }
            }
        }
    }
}
