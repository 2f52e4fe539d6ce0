/*
 * Stand-in for RxJava 1's rx.Subscription under the shortened name the app calls (e.k_2).
 * No logic of its own: it is an rx.Subscription (RxJava 1.3.8).
 */
package e;

public interface k_2 extends rx.Subscription {
}
