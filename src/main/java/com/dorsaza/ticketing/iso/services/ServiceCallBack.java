/*
 * Base Retrofit callback that hands the body of a 2xx response to the subclass's onSuccess. When a
 * context was given, other responses and transport failures are reported as a toast on the UI
 * thread.
 */
package com.dorsaza.ticketing.iso.services;

import android.content.Context;

import com.dorsaza.ticketing.iso.utils.UiThreadExecutor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ServiceCallBack<T> implements Callback<T> {
    private static final String LOG_TAG = "ServiceCallBack";

    private Context context;

    public ServiceCallBack(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        int code = response.code();
        T body = response.body();

        // isSuccessful covers codes 200 to 299, and the body passed on may still be null. Any
        // other code toasts as the code plus the server's message, such as "404 - Not Found".
        if(response.isSuccessful()) {
            onSuccess(body);
        } else if (context != null) {
            UiThreadExecutor.showToast(context, code + " - " + response.message());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        t.printStackTrace();
        if (context != null) {
            UiThreadExecutor.showToast(context, t.getMessage());
        }
    }

    public abstract void onSuccess(T body);
}
