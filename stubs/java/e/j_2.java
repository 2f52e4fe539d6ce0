/*
 * Stand-in for RxJava 1's rx.Subscriber under the shortened name the app calls (e.j_2).
 * No logic of its own: it is an e.Subscriber, that is an rx.Subscriber (RxJava 1.3.8).
 */
package e;

public abstract class j_2<T> extends Subscriber<T> {

    public j_2() {
        super();
    }

    /** Shares the subscription list of the given subscriber, as rx.Subscriber(Subscriber) does. */
    protected j_2(rx.Subscriber<?> subscriber) {
        super(subscriber);
    }
}
