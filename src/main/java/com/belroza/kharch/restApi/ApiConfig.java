package com.belroza.kharch.restApi;

import com.belroza.kharch.utils.AppConstants;

/**
 * Where the app's server is. The base URL is a setting: system property "kharch.baseUrl", else
 * this machine on port 8080. Tests point it at the backend stand-in with setBaseUrl.
 */
public final class ApiConfig {
    public static String BASE_URL;
    public static String gameImageBaseUrl;
    public static String profileImageBaseUrl;

    static {
        // Runs once at class load. setBaseUrl can replace the value later.
        setBaseUrl(System.getProperty("kharch.baseUrl", "http://localhost:8080/"));
    }

    private ApiConfig() {
    }

    public static void setBaseUrl(String url) {
        BASE_URL = url.endsWith("/") ? url : url + "/";
        gameImageBaseUrl = BASE_URL + "images/games/";
        profileImageBaseUrl = BASE_URL + "images/profile/";
        // Derived URLs are rebuilt here, so every change of base URL carries over to them.
        AppConstants.TERMS_URL = BASE_URL + "terms";
    }
}
