package be.mibetra.app.http;

/**
 * Image URLs are built by appending an id to these folders, so each one ends with "/".
 */
public class ApiConsts {
    /**
     * Same value as Api.API_URL.
     */
    public static final String API_URL = Api.API_URL;

    /** The server's root: the system property "api.url" (API_URL by default) less "api/v1/". */
    public static final String BASE_URL = System.getProperty("api.url", API_URL).replace("api/v1/", "");
    public static final String ImgPrdUrl = BASE_URL + "imgprd/";
    public static final String ImgCatUrl = BASE_URL + "imgcat/";
    public static final String ImgOpUrl = BASE_URL + "imgop/";
    public static final String BannerUrl = BASE_URL + "banners/";
}
