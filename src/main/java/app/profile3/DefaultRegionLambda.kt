/*
 * Returns the repository's cached profile, or AccountSettings.EMPTY when readCachedProfile yields
 * null.
 */
package app.profile3

internal class DefaultRegionLambda(private val client: ProfileRepository) : () -> AccountSettings {
    override fun invoke(): AccountSettings {
        return client.readCachedProfile() ?: AccountSettings.EMPTY;
    }
}
