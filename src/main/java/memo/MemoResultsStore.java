/*
 * Persists memo game results in a shared-preferences file as one delimited string. The nested
 * preference parses that string into a list of results and writes the list back with
 * GameResultSerializer joining the entries. The getResults method reads the stored list and
 * returns at most its first five entries.
 */
package memo;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.games.model.GameResult;
import app.prefs2.SharedPreference;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import reflection.PropertyReferenceFactory;

public final class MemoResultsStore {
    /**
     * Property metadata for the delegated results property, kept in the form the delegate pattern
     * expects.
     */
    public static final KProperty[] $$delegatedProperties = {PropertyReferenceFactory.create(MemoResultsStore.class, "results", "getResults()Ljava/util/List;", 0)};
    /**
     * Holds the preference that reads and writes the results string under the key "results".
     */
    public final ResultsPreference storage;

    public final class ResultsPreference extends SharedPreference {
        @Override // app.prefs2.SharedPreference
        public final Object deserialize(SharedPreferences sharedPreferences, String str) {
            List list;
            GameResult gameResult;
            // If the key is missing, the value is null and an empty list is returned.
            String str2 = sharedPreferences.getString(str, null);
            if (str2 == null) {
                list = CollectionsKt.emptyList();
            } else {
                // Entries are separated by "|", the fields of an entry by ","
                List entries = StringsKt.split(str2, new String[]{"|"}, false, 0);
                ArrayList arrayList = new ArrayList();
                Iterator it2 = entries.iterator();
                while (it2.hasNext()) {
                    // Each entry is read as epoch milliseconds, then turns, then time, in the same
                    // order the GameResult constructor takes them; fields after the third are
                    // ignored.
                    List fields = StringsKt.split((String) it2.next(), new String[]{","}, false, 0);
                    String str3 = (String) CollectionsKt.getOrNull(fields, 0);
                    Long longOrNull = str3 != null ? StringsKt.toLongOrNull(str3) : null;
                    // A field that is missing or cannot be parsed drops the whole entry. For
                    // example, "1000,12,95" becomes a result, but "abc,12,95" and "1000,12" are
                    // skipped.
                    if (longOrNull != null) {
                        long longValue = longOrNull.longValue();
                        String str4 = (String) CollectionsKt.getOrNull(fields, 1);
                        Integer intOrNull = str4 != null ? StringsKt.toIntOrNull(str4) : null;
                        if (intOrNull != null) {
                            int intValue = intOrNull.intValue();
                            String str5 = (String) CollectionsKt.getOrNull(fields, 2);
                            Integer intOrNull2 = str5 != null ? StringsKt.toIntOrNull(str5) : null;
                            if (intOrNull2 != null) {
                                gameResult = new GameResult(longValue, intValue, intOrNull2.intValue());
                            } else {
                                gameResult = null;
                            }
                        } else {
                            gameResult = null;
                        }
                    } else {
                        gameResult = null;
                    }
                    if (gameResult != null) {
                        arrayList.add(gameResult);
                    }
                }
                // An empty stored string splits into one empty entry, which fails to parse, so the
                // result is again an empty list.
                list = arrayList;
            }
            return list;
        }

        @Override // app.prefs2.SharedPreference
        public final void serialize(SharedPreferences.Editor editor, String str, Object list) {
            // Entries are joined with "|" without prefix or suffix, and a limit of -1 means none
            // are truncated; GameResultSerializer formats each element.
            editor.putString(str, CollectionsKt.joinToString((List) list, "|", "", "", -1, "...", new GameResultSerializer(this)));
        }

        public ResultsPreference(SharedPreferences sharedPreferences, String str) {
            super(sharedPreferences, str);
        }
    }

    public final List<GameResult> getResults() {
        KProperty property = $$delegatedProperties[0];
        // Only the first five stored results are returned, or fewer if fewer are stored.
        return CollectionsKt.take((List) this.storage.getValue(), 5);
    }

    public MemoResultsStore(Context context) {
        // Mode 0 opens the "memo_prefs" file as private to the app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("memo_prefs", 0);
        this.storage = new ResultsPreference(sharedPreferences, "results");
    }
}
