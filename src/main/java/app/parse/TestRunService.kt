package app.parse

import com.parse.ParseInstallation
import com.parse.ParseUser

/** The installation store of a test run: there is no push installation, and no login takes place. */
internal class TestRunService : InstallationStore {

    override fun addListener(listener: () -> Unit) {}

    override fun login(storeId: String, callback: (ParseUser?) -> Unit) {}

    override fun currentInstallation(): ParseInstallation? = null

    override fun reset() {}
}
