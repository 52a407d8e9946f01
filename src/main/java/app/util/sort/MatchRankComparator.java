/*
 * Orders search results by how well a name matches the query. Subclasses supply each element's
 * primary name and optional aliases. compare picks each element's best-matching name, then ranks
 * the two names against each other. Names starting with the query come first, then names with the
 * query right after a space, then names containing it anywhere. Remaining ties are broken by
 * primary-strength collation.
 */
package app.util.sort;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.ComparisonChain;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public abstract class MatchRankComparator<T> implements Comparator<T> {

    @NonNull
    public final String query;

    @NonNull
    public final Collator collator;

    public MatchRankComparator(@NonNull final String query) {
        this.query = query;
        this.collator = Collator.getInstance();
        // Primary strength affects only the collator tiebreak; the startsWith and contains tests
        // pass ignoreCase false and so are case-sensitive.
        this.collator.setStrength(Collator.PRIMARY);
    }

    @NonNull
    public abstract String getPrimaryName(@NonNull final T element);

    @Nullable
    public abstract List<String> getAliases(@NonNull final T element);

    /**
     * True if the query occurs case-sensitively in the primary name or in any alias; a null alias
     * list counts as having no aliases.
     */
    public final boolean matchesQuery(@NonNull final T element) {
        if (StringsKt.contains(getPrimaryName(element), query, false)) {
            return true;
        }
        final List<String> aliases = getAliases(element);
        if (aliases == null) {
            return false;
        }
        for (final String alias : aliases) {
            if (StringsKt.contains(alias, query, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reduces the name and its aliases to the highest-ranked one, and on a tie the later candidate
     * wins. For query "Ro", name "Euro" and alias "Roman", "Roman" starts with the query and is
     * returned.
     */
    public final String pickBestMatch(String name, List<String> aliases) {
        if (aliases == null || aliases.isEmpty()) {
            return name;
        }
        List<String> candidates = new ArrayList<>();
        candidates.add(name);
        candidates.addAll(aliases);

        final Iterator<String> iterator = candidates.iterator();
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        String currentBestName = iterator.next();
        while (iterator.hasNext()) {
            final String candidateName = iterator.next();
            // the current name is kept only while it ranks strictly higher
            if (compareByQuery(currentBestName, candidateName) >= 0) {
                currentBestName = candidateName;
            }
        }
        return currentBestName;
    }

    /**
     * A negative result means leftName ranks higher, and each step decides only when the two sides
     * differ. For query "ab", "abc" beats "x ab", which beats "xab".
     */
    public final int compareByQuery(String leftName, String rightName) {
        return ComparisonChain.start()
                .compareTrueFirst(StringsKt.startsWith(leftName, query, false), StringsKt.startsWith(rightName, query, false))
                .compareTrueFirst(
                        StringsKt.contains(leftName, " " + query, false),
                        StringsKt.contains(rightName, " " + query, false)
                )
                .compareTrueFirst(StringsKt.contains(leftName, query, false), StringsKt.contains(rightName, query, false))
                .compare(leftName, rightName, collator)
                .result();
    }

    /**
     * Best matches are recomputed for both elements on every call, so each comparison during a
     * sort walks all aliases again.
     */
    @Override
    public final int compare(T leftElement, T rightElement) {
        return compareByQuery(
                pickBestMatch(getPrimaryName(leftElement), getAliases(leftElement)),
                pickBestMatch(getPrimaryName(rightElement), getAliases(rightElement))
        );
    }
}
