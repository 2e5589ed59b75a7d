/*
 * Builds a fresh JSON object on each call from the package name, API level, model and default
 * locale (for example en_US). JSONException is declared because put can throw it.
 */
package com.ironsource.sdk.service;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceDataProvider {

    /**
     * The device facts sent with SDK requests.
     */
    public static JSONObject getDeviceData(Context context) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("packageName", context.getPackageName());
        data.put("sdkInt", Build.VERSION.SDK_INT);
        data.put("model", Build.MODEL);
        data.put("locale", Locale.getDefault().toString());
        return data;
    }
}
