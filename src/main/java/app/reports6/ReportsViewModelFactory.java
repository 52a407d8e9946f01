package app.reports6;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Factory that builds a ReportsViewModel from its stored args; modelClass is ignored, so it must
 * only be asked for ReportsViewModel.
 */
public final class ReportsViewModelFactory implements ViewModelProvider.Factory {
    public final ReportsArgs args;

    public ReportsViewModelFactory(ReportsArgs args) {
        this.args = args;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new ReportsViewModel(this.args);
    }
}
