/*
 * Reads two icon strings from the response's data object. Each returns an empty string when data
 * is absent, and null when only that key is missing.
 */
package com.valvirel.app.smartapi.json;

public class ImgConfig extends JsonBase {
    private Icons data;

    public String getGeniusIcon() {
        return data == null ? "" : data.genius_icon;
    }

    public String getSplashIcon() {
        return data == null ? "" : data.splash_icon;
    }

    class Icons {
        String genius_icon;
        String splash_icon;
    }
}
