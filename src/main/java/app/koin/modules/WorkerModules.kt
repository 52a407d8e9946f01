/*
 * Builds a Koin module for reminder code and one background worker. ReminderSettings is created
 * once and shared, while ReminderViewModel and OrderDetailsReminderWorker are built anew on each
 * lookup. The worker definition sits under a qualifier named after its class and is then passed
 * with ListenableWorker::class to SecondaryTypeRegistrar.
 */
package app.koin.modules

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import pelrifen.SecondaryTypeRegistrar
import org.koin.dsl.module
import app.reminder.ReminderViewModel
import com.ecwid.android.ui.order.reminder.OrderDetailsReminderWorker
import org.koin.core.module.dsl.onOptions
import org.koin.core.qualifier.named

object WorkerModules {
	val module = module {

		single { ReminderSettings() }

		// A new view model is built on each lookup, and the caller must supply the store id as the
		// first definition parameter.
		factory { (storeId: String) ->
			ReminderViewModel(storeId, get<ReminderSettings>())
		}

		// Workers
		val workerDefinition = factory(named<OrderDetailsReminderWorker>()) {
			// Both Context and WorkerParameters must be resolvable from the container when the
			// worker is requested.
			val context = get<Context>()
			val workerParams = get<WorkerParameters>()
			OrderDetailsReminderWorker(context, workerParams)
		}
		SecondaryTypeRegistrar.registerSecondaryType(workerDefinition, ListenableWorker::class)
		workerDefinition.onOptions(null)
	}
}
