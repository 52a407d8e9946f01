/*
 * Source of items of type T that attaches a subscriber through subscribe.
 */
package reactive;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
