package app.config.keys;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import app.callbacks.AppExecutors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One okhttp client. Answers reach HttpCallback on the main thread; a failed call or a bad address
 * goes to onFailure.
 */
public class HttpClient {
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final HttpClient instance = new HttpClient();
    private final OkHttpClient client = new OkHttpClient();

    public interface HttpCallback {
        void onSuccess(Response response);

        void onFailure();
    }

    public static HttpClient getInstance() {
        return instance;
    }

    public void post(String url, String body, @NonNull HttpCallback callback) {
        send(url, RequestBody.create(TEXT, body), callback);
    }

    public void upload(String url, String token, String filePath, String fileName, String key,
                       String packageName, @NonNull HttpCallback callback) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("key", key)
                .addFormDataPart("package", packageName)
                .addFormDataPart("file", fileName,
                        RequestBody.create(MediaType.parse("application/zip"), new File(filePath)))
                .build();
        send(url, body, callback);
    }

    private void send(String url, RequestBody body, HttpCallback callback) {
        Request request;
        try {
            request = new Request.Builder().url(url).post(body).build();
        } catch (IllegalArgumentException e) {
            AppExecutors.runOnMainThread(callback::onFailure);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                AppExecutors.runOnMainThread(callback::onFailure);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // The body is read here, off the main thread, and handed on whole.
                Response whole = response.newBuilder()
                        .body(okhttp3.ResponseBody.create(response.body().contentType(), response.body().bytes()))
                        .build();
                AppExecutors.runOnMainThread(() -> callback.onSuccess(whole));
            }
        });
    }
}
