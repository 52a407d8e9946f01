package app.orders.filter

class CheckCustomFilterCoroutine(private val repository: CustomFilterRepository, private val filterName: String) {
    suspend operator fun invoke() {
		// An existing name, or a failed check, flags an error and skips saving.
		if (repository.checkCustomFilter(filterName)) {
			repository.updateState(SetFilterStateTrue)
		} else {
			repository.saveCustomFilter(filterName)
		}
	}
}
