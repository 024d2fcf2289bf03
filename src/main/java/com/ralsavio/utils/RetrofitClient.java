package com.ralsavio.utils;

import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit (Gson + RxJava) per base URL. When the system property "server.url" is set (for
 * example http://127.0.0.1:8080/), its scheme, host and port replace those of the base URL and the
 * path is kept; unset, the base URL is used as written.
 */
public class RetrofitClient {
    public static final String SERVER_URL_PROPERTY = "server.url";

    private static final Map<String, RetrofitClient> sClients = new HashMap<>();

    private final Retrofit mRetrofit;

    private RetrofitClient(String baseUrl) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClient getInstance(String url) {
        String baseUrl = resolveUrl(url);
        RetrofitClient client = sClients.get(baseUrl);
        if (client == null) {
            client = new RetrofitClient(baseUrl);
            sClients.put(baseUrl, client);
        }
        return client;
    }

    private static String resolveUrl(String url) {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server);
        HttpUrl source = HttpUrl.parse(url);
        if (target == null || source == null) {
            return url;
        }
        return source.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    public <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
