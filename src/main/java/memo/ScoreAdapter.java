/*
 * Shows stored memo results in a RecyclerView list. Each row gets its 1-based rank, the finish
 * date, the number of turns and the play time in minutes and seconds. View holders are built from
 * the score item layout, and creation fails if any of its four text views is absent.
 */
package memo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.games.model.GameResult;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import res.R;
import text.StringConcat;
import ui.binding.ScoreItemBinding;

public final class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ScoreViewHolder> {
    /**
     * Results shown by the list, in display order; the item count and binding both read from it.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Locale.ROOT keeps the date pattern free of locale-specific formatting, and the format is
     * reused for every row.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy HH:mm", Locale.ROOT);

    public final class ScoreViewHolder extends RecyclerView.ViewHolder {
        public final ScoreItemBinding binding;

        public ScoreViewHolder(ScoreItemBinding scoreItemBinding) {
            super(scoreItemBinding.root);
            this.binding = scoreItemBinding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(ScoreViewHolder scoreViewHolder, int i) {
        ScoreViewHolder scoreViewHolder2 = scoreViewHolder;
        // An out-of-range position gives null, and the row is then left unchanged instead of
        // throwing.
        GameResult gameResult = (GameResult) CollectionsKt.getOrNull(this.items, i);
        if (gameResult != null) {
            ScoreItemBinding scoreItemBinding = scoreViewHolder2.binding;
            // Ranks start at 1, so position 0 is shown as "1.".
            scoreItemBinding.rankText.setText((i + 1) + ".");
            scoreItemBinding.dateText.setText(this.dateFormat.format(Long.valueOf(gameResult.date)));
            scoreItemBinding.turnsText.setText(String.valueOf(gameResult.turns));
            int i2 = gameResult.time;
            // Time is in seconds and is split into minutes and the remaining seconds; for example,
            // 95 gives 1 and 35, shown as "1:35".
            int i3 = i2 / 60;
            int i4 = i2 % 60;
            // Seconds below 10 go through StringConcat.concat with "0", so that field has a form
            // different from the plain number.
            scoreItemBinding.timeText.setText(i3 + ":" + (i4 < 10 ? StringConcat.concat(i4, "0") : String.valueOf(i4)));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final ScoreViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without being attached, since the RecyclerView adds it to the parent
        // itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_score, viewGroup, false);
        // The ID variable is updated before each lookup, so if a lookup fails it names the view
        // that was missing.
        int i2 = R.id.item_score_date;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
        if (textView != null) {
            i2 = R.id.item_score_rank;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
            if (textView2 != null) {
                i2 = R.id.item_score_time;
                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
                if (textView3 != null) {
                    i2 = R.id.item_score_turns;
                    TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, i2);
                    if (textView4 != null) {
                        return new ScoreViewHolder(new ScoreItemBinding((ConstraintLayout) inflate, textView, textView2, textView3, textView4));
                    }
                }
            }
        }
        // Reached only when one of the four required views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
