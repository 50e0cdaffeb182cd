/*
 * Builds Retrofit clients for TalneVexApi and runs their calls, adapting Retrofit's typed callback
 * to the untyped RequestCallback used by the rest of the app. Each create method builds a new
 * OkHttpClient and Retrofit instance, so nothing is shared between requests. makeRequest enqueues
 * the call and maps its three outcomes to the listener: a 2xx body goes to onSuccess, the text of
 * a non-2xx error body goes to onFailure, and a transport failure goes to onFailure with the
 * throwable's message and description.
 */
package me.talnevex.app.rest;

import android.support.annotation.Nullable;
import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiMethods {

    public interface RequestCallback {
        void onSuccess(Object data);
        void onFailure(String errorMessage);
    }

    /**
     * Base URLs must end in a slash, because the relative paths in TalneVexApi are resolved
     * against them. The system properties talnevex.api.url and talnevex.restore.url replace them.
     */
    static TalneVexApi createTalneVexApi(){
        return getBaseApi(System.getProperty("talnevex.api.url", "https://functions.example/")).create(TalneVexApi.class);
    }

    static TalneVexApi createTalneVexPinRestoreApi(){
        return getBaseApi(System.getProperty("talnevex.restore.url", "https://backend.example/api/")).create(TalneVexApi.class);
    }

    private static Retrofit getBaseApi(String endpoint){

        // Connecting and writing each time out after 10 seconds and reading after 20; a timeout
        // reaches the listener through the onFailure branch below.
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * A null listener is allowed: the request still runs and its outcome is dropped. The raw Call
     * type lets any TalneVexApi call be passed whatever its body type.
     */
    static void makeRequest(Call call, @Nullable final RequestCallback listener){
        Log.d("svcom", "call - " + call.request());
        call.enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.isSuccessful()) {
                    if (listener != null) listener.onSuccess(response.body());
                } else {
                    if (listener != null) {
                        try {
                            listener.onFailure(response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.onFailure("Request clearText");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                if (listener != null) listener.onFailure(t.getMessage() + " " + t.toString());
            }
        });
    }
}
