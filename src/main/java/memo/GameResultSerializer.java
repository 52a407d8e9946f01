package memo;

import app.games.model.GameResult;

import kotlin.jvm.functions.Function1;

/**
 * Writes one game result as "date,turns,time", the form that MemoResultsStore.ResultsPreference reads back.
 */
public final class GameResultSerializer implements Function1<GameResult, CharSequence> {
    public final MemoResultsStore.ResultsPreference preference;

    public GameResultSerializer(MemoResultsStore.ResultsPreference preference) {
        this.preference = preference;
    }

    @Override
    public CharSequence invoke(GameResult result) {
        return result.date + "," + result.turns + "," + result.time;
    }
}
