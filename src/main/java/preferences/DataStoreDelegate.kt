package preferences

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.datastore.CorruptionHandlerAdapter
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope

/**
 * The preferences store named [name], one per process, that a Context property delegates to: a corrupt file is
 * replaced by what [corruptionHandler] gives, and it runs on [scope].
 */
internal class DataStoreDelegate(
    name: String,
    corruptionHandler: CorruptionHandlerAdapter<Preferences>,
    produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> by preferencesDataStore(
    name,
    ReplaceFileCorruptionHandler { corruptionHandler.a(it) },
    produceMigrations,
    scope,
)
