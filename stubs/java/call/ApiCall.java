/*
 * Stand-in for the shortened name (call.ApiCall) that the Retrofit interfaces in iservice/ return:
 * an RxJava 1 Observable of the HTTP result. No logic of its own: it hands on to the rx.Observable
 * that Retrofit's RxJava adapter makes (see call.ApiCallAdapterFactory).
 */
package call;

public class ApiCall<T> extends e.d_2<T> {

    public ApiCall(rx.Observable<T> source) {
        super(source);
    }
}
