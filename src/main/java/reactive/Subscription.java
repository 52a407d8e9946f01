/*
 * Link between subscriber and publisher for requesting n more items or cancelling.
 */
package reactive;

public interface Subscription {
    void request(long n);
    void cancel();
}
