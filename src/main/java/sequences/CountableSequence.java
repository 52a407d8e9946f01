package sequences;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/**
 * A sequence that can provide a count of its elements.
 *
 * @param <T> the type of elements in the sequence.
 */
public interface CountableSequence<T>
{
    /**
     * Returns the underlying sequence.
     *
     * @return The sequence containing the elements.
     */
    Sequence<T> getItems();

    /**
     * Gets the number of elements in the sequence.
     * <p>
     * The default implementation iterates over the elements provided by {@link #getItems()}
     * and counts them.
     * </p>
     *
     * @return The total number of elements in the sequence.
     */
    default int getCount()
    {
        // This walks the whole sequence on every call, so the cost grows linearly with its length.
        return SequencesKt.count(getItems());
    }
}
