/*
 * Stand-in for RxJava 1's rx.Observer under the shortened name the app calls (e.e_2).
 * No logic of its own: it is an rx.Observer (RxJava 1.3.8).
 */
package e;

public interface e_2<T> extends rx.Observer<T> {
}
