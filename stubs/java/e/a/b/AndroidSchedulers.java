/*
 * Stand-in for RxAndroid 1's rx.android.schedulers.AndroidSchedulers under the shortened name the
 * app calls (e.a.b.AndroidSchedulers). No logic of its own: a() and mainThread() hand on to
 * AndroidSchedulers.mainThread() (RxAndroid 1.2.1).
 */
package e.a.b;

public final class AndroidSchedulers {

    private AndroidSchedulers() {
    }

    /** AndroidSchedulers.mainThread() */
    public static rx.Scheduler a() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }

    public static rx.Scheduler mainThread() {
        return rx.android.schedulers.AndroidSchedulers.mainThread();
    }
}
