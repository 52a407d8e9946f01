package delegates

/** The reports screens' shared view model delegate, under the name that the report details page imports. */
typealias ViewModelDelegate = viewmodeldelegate.ReportsViewModelDelegate
