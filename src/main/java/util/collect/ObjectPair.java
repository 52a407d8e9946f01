/*
 * Immutable pair of two nullable values with value equality. Two pairs are equal when both
 * elements match under Objects.equals, and the hash XORs the element hashes, counting null as 0.
 */
package util.collect;

import java.util.Objects;

public final class ObjectPair<F, S> {
    public final F first;
    public final S second;

    public ObjectPair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        ObjectPair objectPair = (ObjectPair) obj;
        return Objects.equals(objectPair.first, this.first) && Objects.equals(objectPair.second, this.second);
    }

    @Override
    public final int hashCode() {
        F first = this.first;
        int firstHash = first == null ? 0 : first.hashCode();
        S second = this.second;
        // Because of the XOR, (a, b) and (b, a) hash alike, and a pair of two equal values hashes
        // to 0.
        return firstHash ^ (second != null ? second.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
