/*
 * Stand-in for RxJava 1's rx.functions.Action1 under the shortened name the app calls
 * (e.d.Action1). No logic of its own: it is an rx.functions.Action1 (RxJava 1.3.8).
 */
package e.d;

public interface Action1<T> extends rx.functions.Action1<T> {
}
