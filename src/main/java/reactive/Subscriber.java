/*
 * Callbacks a subscriber gets: its subscription, each item, an error, and completion.
 */
package reactive;

public interface Subscriber<T> {
    void onSubscribe(Subscription subscription);
    void onNext(T item);
    void onError(Throwable throwable);
    void onComplete();
}
