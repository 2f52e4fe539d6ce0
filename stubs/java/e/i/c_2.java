/*
 * Stand-in for RxJava 1's rx.schedulers.Schedulers under the shortened name the app calls
 * (e.i.c_2). No logic of its own: e() hands on to Schedulers.io() (RxJava 1.3.8).
 */
package e.i;

public final class c_2 {

    private c_2() {
    }

    /** Schedulers.io() */
    public static rx.Scheduler e() {
        return rx.schedulers.Schedulers.io();
    }
}
