package di

import app.datareset.DataResetAction
import java.util.function.Supplier
import org.koin.java.KoinJavaComponent

/** The repositories of the signed-in account, as the account code resets them on a switch or removal (Koin's [DataResetAction]). */
object RepositoryFeature {
    @JvmField
    val holder: Supplier<DataResetAction> = Supplier { KoinJavaComponent.get(DataResetAction::class.java) }
}
