package app.reports6;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Date;

/**
 * Activity-scoped state for reports: keeps its args and a selectedDate LiveData, which holds no
 * value until the date picker posts one.
 */
public final class ReportsViewModel extends ViewModel {
    public final ReportsArgs args;
    public final MutableLiveData<Date> selectedDate;

    public ReportsViewModel(ReportsArgs args) {
        this.args = args;
        this.selectedDate = new MutableLiveData<>();
    }
}
