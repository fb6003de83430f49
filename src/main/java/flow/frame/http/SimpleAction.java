/*
 * Builds each request by joining a base URL from the subclass with a fixed relative path given to
 * the constructor. Subclasses can add query parameters or other URL parts in prepareUrl and set
 * headers or a method in prepareRequest. When prepareRequest is left as is, OkHttp's
 * Request.Builder sends a GET.
 */
package flow.frame.http;

import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.Request;

public abstract class SimpleAction<Params, Result> extends AbsAction<Params, Result> {

    private static final String SLASH = "/";

    private final String path;

    public SimpleAction(Type type, String path) {
        super(type);
        // Removes a single leading slash so the path is added under the base path. For example,
        // "/user/info" becomes "user/info", and "//x" becomes "/x".
        this.path = path.startsWith(SLASH) ? path.substring(SLASH.length()) : path;
    }

    protected abstract String getBaseUrl();

    /**
     * Overrides that still want the fixed path must call super, or add the path segments
     * themselves.
     */
    protected void prepareUrl(HttpUrl.Builder builder, Params params) {
        builder.addPathSegments(path);
    }

    protected void prepareRequest(Request.Builder builder, Params params) throws Exception {

    }

    @Override
    protected Request newRequest(Params params) throws Exception {
        String baseUrl = getBaseUrl();
        // Adds a trailing slash so the path segments go under the base path. For example, a base
        // path of "/api" becomes "/api/" before "user/info" is added.
        if (!baseUrl.endsWith(SLASH)) {
            baseUrl = baseUrl + SLASH;
        }

        // getBaseUrl must return an absolute http or https URL, because HttpUrl.parse returns null
        // for anything it cannot parse.
        HttpUrl.Builder urlBuilder = HttpUrl.parse(baseUrl).newBuilder();
        prepareUrl(urlBuilder, params);
        HttpUrl url = urlBuilder.build();

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        prepareRequest(builder, params);

        return builder.build();
    }

}
