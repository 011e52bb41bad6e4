/*
 * Adds a bearer token from Hawk storage to each outgoing OkHttp request, and reports unsuccessful
 * responses to Crashlytics Answers before passing them back unchanged.
 */
package cloud.fennolor.center.network;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        // With the empty-string default, a missing stored token leaves the request without an
        // Authorization header.
        String token = Hawk.get("auth_token", "");

        Request original = chain.request();

        Request request = original;

        if (token != null) {
            if (!token.isEmpty()) {
                request = original.newBuilder()
                        .addHeader("Authorization", "Bearer " + token)
                        .build();
            }
        }

        // report unsuccessful responses to analytics
        Response response = chain.proceed(request);
        // OkHttp counts only codes 200 to 299 as successful, so any other code is logged, with the
        // code and the request URL joined in one attribute.
        if (!response.isSuccessful()) {
            Answers.getInstance().logCustom(new CustomEvent("RESPONSE FAILED")
                    .putCustomAttribute("Response Code", String.valueOf(response.code()) + " " + request.url()));
        }
        return response;
    }
}
