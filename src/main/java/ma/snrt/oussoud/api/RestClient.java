/*
 * Builds one Gson and one Retrofit-backed Api and keeps them in static fields shared across the
 * process. Each static getter checks its field and, when it is null, constructs a RestClient
 * purely for the side effect of initAdapter filling the fields. Any later construction replaces
 * both shared instances. The nested factory is a Retrofit call adapter that moves delivery of
 * Observable results onto a chosen RxJava scheduler.
 */
package ma.snrt.oussoud.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RestClient is the REST API client class.
 * It holds the shared Gson and Api singleton instances.
 */

public class RestClient {
    private static Api mApi;
    private static Gson mGson;
    private static RestClient mRestClient;
    private static ExecutorService mExecutorService;
    /**
     * Read from the system property "oussoud.api.url", falling back to the default. Retrofit
     * requires the base URL to end with '/'; for example, the default plus "home/" resolves to
     * ".../api/home/".
     */
    private static final String BASE_URL = System.getProperty("oussoud.api.url", "http://sports-app.example/api/");
    private Context mContext;

    /**
     * Every construction rebuilds and overwrites the static Gson and Api.
     */
    public RestClient() {
        initAdapter();
    }

    // init all API & VARS we need to complete WEB REST processes
    private void initAdapter() {
        // The modifier list replaces Gson's default exclusions, so transient and static are named
        // again alongside final. A final model field is therefore never filled from JSON.
        mGson = new GsonBuilder().excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC).create();
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        okHttpClient.connectTimeout(2, TimeUnit.MINUTES);
        okHttpClient.readTimeout(2, TimeUnit.MINUTES);

        Schedulers.computation();
        // getGson() here returns the mGson assigned above. If the two steps were swapped, getGson
        // would find null, construct another RestClient, and recurse without end.
        mApi = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(getGson()))
                .build()
                .create(Api.class);
    }

    public static Gson getGson() {
        if (mGson == null) {
            new RestClient();
        }
        return mGson;
    }

    public static Api getApi() {
        if (mApi == null) {
            new RestClient();
        }
        return mApi;
    }

    public static ExecutorService getExecutorService() {
        if (mExecutorService == null) {
            new RestClient();
        }
        return mExecutorService;
    }

    /**
     * Only this getter keeps the constructed object. The other getters discard it and keep just
     * the static fields it sets.
     */
    public static RestClient getInstance() {
        if (mRestClient == null) {
            mRestClient = new RestClient();
        }
        return mRestClient;
    }

    public static String getBaseUrl() {
        return BASE_URL;
    }

    /**
     * Makes every Observable built by the next matching adapter emit on the given scheduler.
     */
    static final class ObserveOnMainCallAdapterFactory extends CallAdapter.Factory {
        final Scheduler scheduler;

        ObserveOnMainCallAdapterFactory(Scheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // Returning null tells Retrofit this factory cannot handle the type, so Retrofit tries
            // the next registered factory.
            if (getRawType(returnType) != Observable.class) {
                return null; // Ignore non-Observable types.
            }

            // Look up the next call adapter which would otherwise be used if this one was not present.
            //noinspection unchecked returnType checked above to be Observable.
            final CallAdapter<Object, Observable<?>> delegate = (CallAdapter<Object, Observable<?>>) retrofit.nextCallAdapter(this, returnType, annotations
            );

            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    // observeOn is applied after the delegate builds the Observable, so only
                    // downstream delivery moves to the scheduler.
                    return delegate.adapt(call).observeOn(scheduler);
                }
            };
        }
    }

}
