/*
 * Suspending action that fetches the sorted customer groups from the shared customer repository,
 * then stores them and clears isLoading in one state update. If the fetch throws, updateState is
 * never reached and isLoading keeps its previous value.
 */
package app.customers.editor

import app.network2.CustomerSync
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel

/**
 * Акшн для загрузки списка групп клиентов
 */
internal class LoadItemsAction(private val editor: CustomerEditorViewModel) {

    suspend fun invoke() {
        val groupsList = CustomerSync.customersRepository.customerGroupStorage.fetchSortedCustomerGroups()

        editor.updateState {
            copy(
                isLoading = false,
                groups = groupsList,
            )
        }
    }
}
