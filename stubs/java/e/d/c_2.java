/*
 * Stand-in for RxJava 1's rx.functions.Action1 under the shortened name the app calls (e.d.c_2).
 * No logic of its own: it is an rx.functions.Action1 (RxJava 1.3.8).
 */
package e.d;

public interface c_2<T> extends rx.functions.Action1<T> {
}
