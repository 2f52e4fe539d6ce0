/*
 * Stand-in for RxAndroid 1's rx.android.schedulers.AndroidSchedulers under the shortened name the
 * app calls (e.a.b.a_2). No logic of its own: a() hands on to AndroidSchedulers.mainThread()
 * (RxAndroid 1.2.1).
 */
package e.a.b;

public final class a_2 {

    private a_2() {
    }

    /** AndroidSchedulers.mainThread() */
    public static rx.Scheduler a() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }
}
