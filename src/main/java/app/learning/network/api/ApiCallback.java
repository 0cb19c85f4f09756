package app.learning.network.api;

import m.b_2;
import m.m_2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback passed to a call's a(...): a response (successful or not) goes to handleResponse, a
 * transport failure to handleFailure.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void handleResponse(b_2<T> call, m_2<T> response);

    public abstract void handleFailure(b_2<T> call, Throwable t);

    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        handleResponse(new b_2<>(call), new m_2<>(response));
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        handleFailure(new b_2<>(call), t);
    }
}
