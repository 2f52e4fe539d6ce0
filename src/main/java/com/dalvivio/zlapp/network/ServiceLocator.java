/*
 * Keeps one process-wide Retrofit, built on the first getInstance call from AppConfig's shared
 * OkHttpClient, and hands out API interfaces from it. create reads the static Retrofit, so
 * getInstance must have run first.
 */
package com.dalvivio.zlapp.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ServiceLocator {

    /**
     * Read from the zlapp.api.base system property, with the default used when it is unset.
     * createRetrofit appends "/", because Retrofit requires a base URL that ends in a slash.
     */
    private static String baseUrl = System.getProperty("zlapp.api.base", "https://www.app.example");
    private static Retrofit retrofit;
    private OkHttpClient okHttpClient;
    public static volatile ServiceLocator instance;

    /**
     * Double-checked locking on a volatile field; Retrofit is built once along with the first
     * instance.
     */
    public static ServiceLocator getInstance() {
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    ServiceLocator locator = new ServiceLocator();
                    if (retrofit == null) {
                        retrofit = locator.createRetrofit();
                    }
                    instance = locator;
                }
            }
        }
        return instance;
    }


    protected Retrofit createRetrofit() {
        if (retrofit == null) {
            if (okHttpClient == null) {
                new AppConfig();
                okHttpClient = AppConfig.getClient();
            }
            Gson gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            // Retrofit tries converters in the order they are added. So String and primitive
            // bodies are handled as plain text by the scalars converter before Gson sees them.
            retrofit = new Retrofit.Builder().baseUrl(baseUrl + "/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient).build();
        }

        return retrofit;
    }

    public <T> T create(Class<T> interfaceClass) {
        return retrofit.create(interfaceClass);
    }
}
