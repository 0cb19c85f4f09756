/*
 * Builds one shared Retrofit service per server address, plus the request bodies that multipart
 * uploads need.
 */
package app.learning.network.api;

import android.net.Uri;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the ApiService and the multipart parts the uploads send. The server is the one named by
 * the system property "galleto.server" (default: this machine, port 8080).
 */
public class ApiClient {
    private static ApiService service;
    private static String serviceUrl;

    public static synchronized ApiService getService() {
        // The property is read on every call, so changing it makes the next call build a new
        // service, while an unchanged value reuses the cached one; synchronized keeps two threads
        // from building it at once. Retrofit rejects a base URL that does not end in a slash.
        String url = System.getProperty("galleto.server", "http://127.0.0.1:8080/");
        if (service == null || !url.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            serviceUrl = url;
        }
        return service;
    }

    /** A plain-text form field. */
    public static RequestBody createPartFromString(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /** The file behind a file:// uri, as the form part called name. */
    public static MultipartBody.Part createFilePart(String name, Uri uri) {
        File file = new File(uri.getPath());
        return MultipartBody.Part.createFormData(name, file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
    }
}
