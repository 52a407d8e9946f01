package app.dashboard

import app.modal2.NavigatorType
import app.navigation.StateSelectScreen
import app.setup.state.StarterSitePreferences
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel
import support.chat.client.SupportChatManager
import com.ecwid.android.ui.dashboard.todoview.DashboardTodoView
import com.ecwid.android.ui.dashboard.todoview.todocard.DashboardTodoCardWidget
import kotlin.jvm.internal.FunctionReferenceImpl

class ModeFunctionRefOrder(
   arity: Int,
   boundReceiver: Any?,
   owner: Class<*>,
   name: String,
   signature: String,
   flags: Int,
   val mode: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function0<Any?> {

   override fun invoke() {
      if (mode != 0) {
         val viewModel = receiver as CustomerEditorViewModel
         viewModel.state.editedCustomer.contact.email?.let { email ->
            viewModel.router.tracker.navigator(NavigatorType.MODAL)
                  .show(
                     StateSelectScreen(
                        email
                     )
                  )
         }
         // Returning here keeps the dashboard toggle below reserved for mode 0.
         return
      }
      val todoPresenter = receiver as DashboardTodoPresenter
      val preferences: StarterSitePreferences = SupportChatManager.setupStateStore
      // This flips the stored flag, so false becomes true and true becomes false. The same new
      // value goes to the preference and to the setup items map.
      val orderPlaced = !preferences.isOrderPlaced
      preferences.isOrderPlaced = orderPlaced
      todoPresenter.storeSetupItems.put("is_order_placed_preferences", orderPlaced)
      val view: DashboardTodoView = todoPresenter.view
      // Both the check and the uncheck callbacks of the view are passed, together with the new
      // flag.
      todoPresenter.runAndRefresh(
         view::checkPlaceOrderTodo,
         view::uncheckPlaceOrderTodo,
         orderPlaced
      )
      val doneCount = todoPresenter.countStoreSetupDone()
      val todoCardWidget: DashboardTodoCardWidget = view.storeSetupCard
      // The progress shown is the done count returned just after the toggle was stored.
      todoCardWidget.setProgress(doneCount)
   }
}
