/*
 * Builds one lazily created OkHttpClient for the app's HTTP calls. Each request first passes an
 * interceptor that adds a User-Agent header, then one that re-sends unsuccessful responses. The
 * client also uses a disk cache and 180-second connect, write and read timeouts.
 */
package com.dalvivio.zlapp.network;

import android.os.Build;

import com.dalvivio.zlapp.base.Zlapp;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Http请求的个性化配置
 */
public class AppConfig {
    
    private static OkHttpClient client;
    private static File cacheDir = new File("/data/data/com.dalvivio.zlapp/","MyCache");
    /**
     * Disk cache limit of 100 * 1024 * 1024 = 104,857,600 bytes.
     */
    private static Cache cache = new Cache(cacheDir, 100 * 1024 * 1024);
    public static String pathPrefix = "zhiliao/";

    public static OkHttpClient getClient() {
        if(client == null){
            client = new OkHttpClient.Builder()
                    .retryOnConnectionFailure(true)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            // With pathPrefix "zhiliao/" the header reads "zhiliao/<versionName>
                            // /(android) /okhttp /retrofit/<model>/<manufacturer>/<sdk>". The
                            // values come from the app instance and android.os.Build.
                            Request newRequest = request.newBuilder()
                                    .addHeader("User-Agent", 
                                            pathPrefix + Zlapp.getInstance().getVersionName() + 
                                                    " /(android) /okhttp /retrofit/" + Build.MODEL + "/" + 
                                                    Build.MANUFACTURER + "/" + Build.VERSION.SDK_INT)
                                    .build();
                            return chain.proceed(newRequest);
                        }
                    })
                    .addInterceptor(new Interceptor() {
                        public int maxRetries = 3;
                        private int retryCount = 0;
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            // This interceptor is added after the header one, so the request seen
                            // here already carries the User-Agent, and every re-send carries it
                            // too.
                            Request request = chain.request();
                            Response originalResponse = chain.proceed(request);
                            // Response.isSuccessful covers codes 200 to 299, so any other code
                            // sends the same request again. retryCount is a field of this single
                            // interceptor instance and is shared by every request the client
                            // makes.
                            while (!originalResponse.isSuccessful() && retryCount < maxRetries) {
                                retryCount++;
                                originalResponse = chain.proceed(request);
                            }
                            return originalResponse;
                        }
                    })
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .cache(cache)
                    .build();
        }
        return client;
    }
}
