/*
 * Retrofit call adapter for the shortened RxJava 1 names that the API interfaces return
 * (call.ApiCall, e.d_2, e.Observable). No logic of its own: it hands on to Retrofit's
 * RxJavaCallAdapterFactory and wraps the rx.Observable it makes in a call.ApiCall.
 */
package call;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    private final RxJavaCallAdapterFactory rx = RxJavaCallAdapterFactory.create();

    public static ApiCallAdapterFactory create() {
        return new ApiCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (raw != ApiCall.class && raw != e.d_2.class && raw != e.Observable.class) {
            return null;
        }
        Type body = returnType instanceof ParameterizedType
                ? getParameterUpperBound(0, (ParameterizedType) returnType) : String.class;
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, rx.Observable<Object>> adapter = (CallAdapter<Object, rx.Observable<Object>>)
                rx.get(new ObservableOf(body), annotations, retrofit);
        return new CallAdapter<Object, ApiCall<Object>>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public ApiCall<Object> adapt(Call<Object> call) {
                return new ApiCall<Object>(adapter.adapt(call));
            }
        };
    }

    /** The type rx.Observable&lt;body&gt;, asked of RxJavaCallAdapterFactory. */
    private static final class ObservableOf implements ParameterizedType {
        private final Type body;

        ObservableOf(Type body) {
            this.body = body;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{body};
        }

        @Override
        public Type getRawType() {
            return rx.Observable.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
