/*
 * Immutable holder for two ints, fontRes and weight, fixed at construction.
 */
package app.helpcenter;

public final class IntPair {
    public IntPair(int fontRes, int weight) {
        this.fontRes = fontRes;
        this.weight = weight;
    }

    public final int fontRes;
    public final int weight;
}
