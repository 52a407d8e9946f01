/*
 * Generic one-argument function interface that maps a Param1T input to a ReturnT result.
 */
package app.transform;

public interface Transformer<Param1T, ReturnT> {
    ReturnT apply(Param1T input);
}
