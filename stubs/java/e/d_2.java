/*
 * Stand-in for RxJava 1's rx.Observable under the shortened name the app calls (e.d_2), the return
 * type of the API facades. No logic of its own: see e.Observable, which hands on to RxJava 1.3.8.
 */
package e;

public class d_2<T> extends Observable<T> {

    /** rx.Observable.OnSubscribe under its shortened name (e.d_2.a_2). */
    public interface a_2<T> extends Observable.OnSubscribe<T> {
    }

    protected d_2(rx.Observable<T> source) {
        super(source);
    }
}
