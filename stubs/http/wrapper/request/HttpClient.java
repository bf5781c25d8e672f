package http.wrapper.request;

import calsavia.com.kfjievfvn.entity.ApiConfig;

/**
 * Stand-in for the maker's HTTP wrapper (http.wrapper.request, not served): requests go to the
 * app's default domain, ApiConfig.baseUrl, plus the given path.
 */
public final class HttpClient {
    private HttpClient() {
    }

    public static HttpRequest request(String path) {
        return new HttpRequest(ApiConfig.baseUrl + path);
    }
}
