/*
 * Stand-in for RxJava 1's rx.Subscriber under the shortened name the app calls (e.Subscriber).
 * No logic of its own: it is an rx.Subscriber (RxJava 1.3.8).
 */
package e;

public abstract class Subscriber<T> extends rx.Subscriber<T> {

    public Subscriber() {
        super();
    }

    /** Shares the subscription list of the given subscriber, as rx.Subscriber(Subscriber) does. */
    protected Subscriber(rx.Subscriber<?> subscriber) {
        super(subscriber);
    }
}
