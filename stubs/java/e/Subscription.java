/*
 * Stand-in for RxJava 1's rx.Subscription under the shortened name the app calls (e.Subscription),
 * what e.Observable.b/g return. No logic of its own: it hands on to an rx.Subscription.
 */
package e;

public interface Subscription extends k_2 {

    static Subscription of(final rx.Subscription subscription) {
        return new Subscription() {
            @Override
            public void unsubscribe() {
                subscription.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return subscription.isUnsubscribed();
            }
        };
    }
}
