/*
 * Koin definition that returns whatever UpgradeDialogHelper.instance holds rather than
 * constructing a helper; KoinModules binds it as the UpgradeFlowStep single.
 */
package app.di13

import com.ecwid.android.upgrade.UpgradeDialogHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UpgradeProvider : (Scope, ParametersHolder) -> UpgradeDialogHelper {
  override fun invoke(scope: Scope, holder: ParametersHolder): UpgradeDialogHelper {
    return UpgradeDialogHelper.instance
  }
}
