/*
 * Builds a Retrofit client for one of the service interfaces, looking up its base URL by
 * interface. It sets up a fresh OkHttpClient with timeouts, a body-level logger that masks
 * Password and SecurityA values, and an optional ProgressViewInterceptor. Responses are parsed
 * with the app's shared Gson. Each getClient call builds a new client and Retrofit instance, and
 * nothing is cached.
 */
package com.dorsaza.ticketing.iso.services;

import com.dorsaza.ticketing.iso.models.Const;
import com.dorsaza.ticketing.iso.utils.GsonUtil;
import com.dorsaza.ticketing.iso.widgets.CircularProgressLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceFactory {
    private static final String TAG = "ServiceFactory";

    /**
     * Masks the value after Password= or SecurityA=, in any case, up to & or whitespace, so
     * SecurityA=blue&Password=x logs as SecurityA=***&Password=***.
     */
    private static final Pattern PASSWORD_PARAM = Pattern.compile("(?i)((?:Password|SecurityA)=)[^&\\s]*");

    private static Map<Class<?>, String> BASE_URL_MAP = new HashMap<>();

    static {
        // The JVM system properties iso.ticketing.url and iso.push.url can replace these base
        // URLs; they are read once when the class loads, and the defaults apply otherwise.
        BASE_URL_MAP.put(ITicketService.class, System.getProperty("iso.ticketing.url", "https://ticketing.service.example/"));
        BASE_URL_MAP.put(IMessagingService.class, System.getProperty("iso.push.url", "https://push.service.example/"));
    }

    public static <T> T getClient(Class<T> clazz) {
        return getClient(clazz, null);
    }

    public static <T> T getClient(Class<T> clazz, CircularProgressLayout progressView) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Every line the logger produces, headers and bodies alike, passes through redact
                // before it reaches the default logger.
                HttpLoggingInterceptor.Logger.DEFAULT.log(redact(message));
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(Const.HTTP_CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(Const.HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(Const.HTTP_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.addInterceptor(logging);

        if(progressView != null) {
            // Added after the logger, so it runs nested inside the logging interceptor for each
            // request.
            builder.addInterceptor(new ProgressViewInterceptor(progressView));
        }

        // An interface missing from the map yields null, and Retrofit's builder rejects a null
        // base URL.
        String baseUrl = BASE_URL_MAP.get(clazz);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                .client(builder.build())
                .build();

        return retrofit.create(clazz);
    }

    private static String redact(String message) {
        return message == null ? null : PASSWORD_PARAM.matcher(message).replaceAll("$1***");
    }
}
