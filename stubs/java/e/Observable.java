/*
 * Stand-in for RxJava 1's rx.Observable under the shortened name the app calls (e.Observable).
 * No logic of its own: each member hands on to rx.Observable (RxJava 1.3.8).
 * a(OnSubscribe) = create, d = subscribeOn, a(Scheduler) = observeOn, b = subscribe(Subscriber or Observer),
 * g = subscribe(Action1).
 */
package e;

public class Observable<T> extends rx.Observable<T> {

    /** rx.Observable.OnSubscribe under the name the app implements. */
    public interface OnSubscribe<T> extends rx.Observable.OnSubscribe<T> {
    }

    protected Observable(rx.Observable.OnSubscribe<T> f) {
        super(f);
    }

    /** Hands the subscribers of the returned Observable on to source. */
    protected Observable(final rx.Observable<T> source) {
        this(new rx.Observable.OnSubscribe<T>() {
            @Override
            public void call(rx.Subscriber<? super T> s) {
                source.unsafeSubscribe(s);
            }
        });
    }

    /** create; the app's OnSubscribe casts what it gets to e.j_2 or e.Subscriber, so it is handed a j_2. */
    public static <T> Observable<T> a(final OnSubscribe<T> f) {
        return new Observable<T>(new rx.Observable.OnSubscribe<T>() {
            @Override
            public void call(final rx.Subscriber<? super T> s) {
                f.call(s instanceof j_2 ? s : new j_2<T>(s) {
                    @Override
                    public void onCompleted() {
                        s.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        s.onError(e);
                    }

                    @Override
                    public void onNext(T t) {
                        s.onNext(t);
                    }
                });
            }
        });
    }

    /** subscribeOn */
    public Observable<T> d(rx.Scheduler scheduler) {
        return new Observable<T>(subscribeOn(scheduler));
    }

    /** observeOn */
    public Observable<T> a(rx.Scheduler scheduler) {
        return new Observable<T>(observeOn(scheduler));
    }

    /** subscribe(Subscriber) */
    public Subscription b(rx.Subscriber<? super T> subscriber) {
        return Subscription.of(subscribe(subscriber));
    }

    /** subscribe(Observer) */
    public Subscription b(rx.Observer<? super T> observer) {
        return Subscription.of(subscribe(observer));
    }

    /** subscribe(Action1) */
    public Subscription g(rx.functions.Action1<? super T> onNext) {
        return Subscription.of(subscribe(onNext));
    }
}
