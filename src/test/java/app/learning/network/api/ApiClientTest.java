/*
 * Drives real Retrofit calls against the test server from ServerTest and checks what ApiCallback
 * delivers. run enqueues a call, waits until either callback stores a result, and requires that
 * the callback ran on the main thread. The tests then read codes and messages from the returned
 * ApiResponse or check the type of the failure.
 */
package app.learning.network.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.galleto.testing.ServerTest;

import java.io.IOException;

import org.junit.Test;
import retrofit2.Call;
import retrofit2.Response;

/** The rules every model rests on: the body's code (200, 401, other) and transport failures. */
public class ApiClientTest extends ServerTest {
    /**
     * Written by whichever callback runs and checked in run once a result has arrived.
     */
    private boolean onMainThread;

    /** Runs one call; returns the ApiResponse it answered, or the failure. */
    private Object run(Call<? extends ApiResponse<?>> call) {
        // A one-element array lets the anonymous callback store a result that the enclosing method
        // reads. An empty slot means no answer yet, which is what waitUntil polls for.
        Object[] got = new Object[1];
        // The unchecked cast lets one callback type serve every endpoint, since the result is only
        // returned as Object.
        @SuppressWarnings("unchecked") Call<ApiResponse<?>> c = (Call<ApiResponse<?>>) call;
        c.enqueue(new ApiCallback<ApiResponse<?>>() {
            @Override
            public void handleResponse(Call<ApiResponse<?>> call, Response<ApiResponse<?>> response) {
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
                // A non-2xx HTTP response yields its status message instead of a body. Because the
                // tests cast the result to ApiResponse, they expect HTTP success with the real
                // code carried in the body.
                got[0] = response.isSuccessful() ? response.body() : response.message();
            }

            @Override
            public void handleFailure(Call<ApiResponse<?>> call, Throwable t) {
                onMainThread = Looper.myLooper() == Looper.getMainLooper();
                got[0] = t;
            }
        });
        waitUntil(() -> got[0] != null);
        // Checked after the wait, so a callback delivered on a background thread fails the test
        // even though a result arrived.
        assertTrue(onMainThread);
        return got[0];
    }

    @Test
    public void answersCarryTheServersCodeAndMessage() {
        ApiService api = ApiClient.getService();
        ApiResponse<?> ok = (ApiResponse<?>) run(api.login("an@galleto.vn", "123456", 1));
        assertEquals(200, ok.getCode());
        assertEquals("token-an", ((app.learning.User) ok.getData()).getToken());
        // A wrong password still comes back as a parsed body, with code 400 and the server's
        // message, not as a failure.
        ApiResponse<?> refused = (ApiResponse<?>) run(api.login("an@galleto.vn", "sai", 1));
        assertEquals(400, refused.getCode());
        assertEquals("Tài khoản hoặc mật khẩu không đúng", refused.getMessage());
        // An unknown user id and a wrong token both come back as code 401 inside the body.
        assertEquals(401, ((ApiResponse<?>) run(api.getProfile("999", 1))).getCode());
        assertEquals(401, ((ApiResponse<?>) run(api.getRemarkHistory("wrong-token"))).getCode());
    }

    @Test
    public void stoppedServerIsATransportFailure() {
        // With the server stopped the connection cannot be made, so handleFailure receives an
        // IOException.
        server.stop();
        assertTrue(run(ApiClient.getService().getProfile("1", 1)) instanceof IOException);
    }
}
