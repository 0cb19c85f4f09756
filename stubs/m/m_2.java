// Stand-in for the served Retrofit library's HTTP response, known to the callers only by this
// scrambled name: wraps a retrofit2.Response.
package m;

import retrofit2.Response;

public class m_2<T> {
    private final Response<T> response;

    public m_2(Response<T> response) {
        this.response = response;
    }

    /** isSuccessful */
    public boolean e() {
        return response.isSuccessful();
    }

    /** body */
    public T a() {
        return response.body();
    }

    /** message */
    public String f() {
        return response.message();
    }
}
