/*
 * Immutable value holding one game's result as a date, a turn count and a time, with equality and
 * hashing over all three fields, so results compare by content rather than identity.
 */
package app.games.model;

import hashing.HashUtils;

public final class GameResult {
    public final long date;
    public final int turns;
    public final int time;

    public GameResult(long date, int turns, int time) {
        this.date = date;
        this.turns = turns;
        this.time = time;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameResult)) {
            return false;
        }
        GameResult other = (GameResult) obj;
        return this.date == other.date && this.turns == other.turns && this.time == other.time;
    }

    @Override
    public int hashCode() {
        int dateHash = Long.hashCode(this.date) * 31;
        // Fields are folded in date, turns, time order; hashCode reads the same three fields
        // equals checks, keeping equal results' hashes equal.
        int combined = HashUtils.combine(this.turns, dateHash, 31);
        return Integer.hashCode(this.time) + combined;
    }

    @Override
    public String toString() {
        return "GameResult(date=" + this.date + ", turns=" + this.turns + ", time=" + this.time + ")";
    }
}
