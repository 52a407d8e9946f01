/*
 * Starts a new memo game when the play button is tapped. It resets the view model to its initial
 * state and replaces any coroutine job still running from an earlier game.
 */
package memo;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.ecwid.android.features.memo.impl.MemoFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class MemoPlayClickListener implements View.OnClickListener {
    public final MemoFragment this$0;

    public MemoPlayClickListener(MemoFragment memoFragment) {
        this.this$0 = memoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CouponSelectionListener couponSelectionListener = this.this$0.viewModel.getValue();
        // The state is reset before the new job starts, so the new game begins from the initial
        // board.
        couponSelectionListener.setState(MemoViewState.INITIAL);
        Job job = couponSelectionListener.job;
        if (job != null) {
            // Cancelling the previous job first keeps two games from running at once in the same
            // view model.
            job.cancel(null);
        }
        // The new job is stored so that the board updater can cancel it once the last card is
        // gone.
        couponSelectionListener.job = BuildersKt.launch(ViewModelKt.getViewModelScope(couponSelectionListener), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnTrialDateUpdated(couponSelectionListener, null));
    }
}
