/*
 * Adapts Retrofit's Callback to two abstract hooks; because onResponse and onFailure are final,
 * subclasses supply only handleResponse and handleFailure and cannot skip the forwarding.
 */
package app.learning.network.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback passed to a call's enqueue(...): a response (successful or not) goes to handleResponse,
 * a transport failure to handleFailure.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public abstract void handleResponse(Call<T> call, Response<T> response);

    public abstract void handleFailure(Call<T> call, Throwable t);

    /**
     * Retrofit calls this for every HTTP answer, error statuses included, so handleResponse has to
     * check isSuccessful itself.
     */
    @Override
    public final void onResponse(Call<T> call, Response<T> response) {
        handleResponse(call, response);
    }

    @Override
    public final void onFailure(Call<T> call, Throwable t) {
        handleFailure(call, t);
    }
}
