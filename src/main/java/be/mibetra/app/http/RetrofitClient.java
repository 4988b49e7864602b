package be.mibetra.app.http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Api on the base URL of the system property "api.url" (Api.API_URL by default),
 * read each time a client is built. getInstance() is anonymous; getInstance(authorization) sends that
 * value as the Authorization header of every call.
 */
public class RetrofitClient {
    private final Api myApi;

    private RetrofitClient(String authorization) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (authorization != null) {
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", authorization).build()));
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.url", Api.API_URL))
                .client(client.build())
                // Callbacks run on the main thread, as the fragments that receive them expect.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        myApi = retrofit.create(Api.class);
    }

    public static RetrofitClient getInstance() {
        return new RetrofitClient(null);
    }

    public static RetrofitClient getInstance(String authorization) {
        return new RetrofitClient(authorization);
    }

    public Api getMyApi() {
        return myApi;
    }
}
