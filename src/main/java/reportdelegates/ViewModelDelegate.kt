package reportdelegates

/** The reports screens' shared view model delegate, under the name that the thumbnail pager imports. */
typealias ViewModelDelegate = viewmodeldelegate.ReportsViewModelDelegate
