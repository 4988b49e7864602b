/*
 * Retrofit service interface for the backend. Most calls POST a Gson JsonObject body and map the
 * reply onto one of the Data or Item response classes. The update check and the token call are
 * GETs with no body. getServices is the only call that sends an Authorization header, and the
 * caller passes its full value.
 */
package be.mibetra.app.http;

import be.mibetra.app.FullscreenActivity;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface Api {

    /**
     * Base URL for the Retrofit builder; its trailing slash lets the relative paths below resolve
     * beneath it, and ApiConsts uses it as the default for its server root.
     */
    public static final String API_URL = "https://app.service.example/api/v1/";

    @POST("appregcheck")
    Call<DataRegister> getAppregCheck(@Body JsonObject data_request);

    @POST("appregister")
    Call<DataRegister> getAppregister(@Body JsonObject data_request);

    @POST("appconnect")
    Call<DataConnect> getAppConnect(@Body JsonObject data_request);

    /**
     * The anonymous path serves two calls: a POST here returns the menu, and the GET below returns
     * a token.
     */
    @POST("anonymous")
    Call<ItemFullMenu> getFullMenu(@Body JsonObject data_request);

    @POST("appbuypins")
    Call<DataBuyPins> getAppBuyPins(@Body JsonObject data_request);

    @POST("appstats")
    Call<DataStats> getAppStats(@Body JsonObject data_request);

    @POST("appstatsone")
    Call<DataBuyPins> getAppStatsOne(@Body JsonObject data_request);

    @GET("appcheckupdate")
    Call<FullscreenActivity.AppManifest> getAppCheckUpdate();

    @GET("anonymous")
    Call<DataToken> getToken();

    @POST("services")
    Call<DataServices> getServices(@Header("Authorization") String token);

    @POST("phnuminfos")
    Call<DataPhoneNum> getPhNumInfos(@Body JsonObject data_request);
}
