/*
 * Koin module that wires the customer editor. Helper classes and the data source are registered
 * with single, so one shared instance serves every injection. The view model is registered with
 * factory, so each request gets a fresh instance.
 */
package app.customer.res

import app.cache.ProductLoader
import app.customers.editor.CustomerEmailValidator
import app.customers.editor.EditorDependencies
import app.domain.ContactLabels
import app.domain.DiscountCouponFactory
import app.events.EventBus
import com.ecwid.android.features.customers.editor.impl.ui.CustomerDataDiffer
import com.ecwid.android.features.customers.editor.impl.ui.CustomerEditorViewModel
import datasource.CustomerDataSource
import org.koin.dsl.module

val editorModule = module {
    single { EditorDependencies(get(), get()) }
    // A request for a ProductLoader resolves to this DiscountCouponFactory instance.
    single<ProductLoader> { DiscountCouponFactory() }
    single { CustomerEmailValidator(get()) }
    single { CustomerDataSource() }
    single { ContactLabels(get()) }
    single {
        CustomerDataDiffer()
    }
    // Callers must supply these three parameters in this order and with these types. Each get() is
    // resolved by type, so every argument needs a matching binding.
    factory { (customerId: Long?, isEditMode: Boolean, customerRoleId: String) ->
        CustomerEditorViewModel(
            customerId,
            isEditMode,
            customerRoleId,
            get(),
            get(),
            get(),
            get(),
            get(),
            EventBus.getDefault(),
            get(),
            get(),
            get(),
        )
    }
}
