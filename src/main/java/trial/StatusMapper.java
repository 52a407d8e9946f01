package trial;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the stored "trial start reported" flag to whether the start is to be reported now: only the first time,
 * which it then stores.
 */
public final class StatusMapper<T> implements Function<T, Boolean> {

    private final TrialStore store;

    public StatusMapper(TrialStore store) {
        this.store = store;
    }

    @Override
    public Boolean apply(T reported) {
        if (Boolean.TRUE.equals(reported)) {
            return false;
        }
        store.source.save(true);
        return true;
    }
}
