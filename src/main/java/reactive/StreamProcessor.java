/*
 * Acts as a Subscriber of T and a Publisher of R at once.
 */
package reactive;

public interface StreamProcessor<T, R> extends Subscriber<T>, Publisher<R> {
}
