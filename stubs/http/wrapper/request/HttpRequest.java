package http.wrapper.request;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the maker's form request (http.wrapper.request, not served): the added fields are
 * posted as a form with OkHttp, the JSON answer is parsed with Gson, on RxJava's io scheduler.
 */
public class HttpRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    private final String url;
    private final FormBody.Builder form = new FormBody.Builder();

    HttpRequest(String url) {
        this.url = url;
    }

    public HttpRequest add(String key, Object value) {
        if (value != null) form.add(key, String.valueOf(value));
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            Request request = new Request.Builder().url(url).post(form.build()).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                T body = new Gson().fromJson(response.body().string(), type);
                if (body == null) throw new IOException("empty response");
                return body;
            }
        }).subscribeOn(Schedulers.io());
    }
}
