package com.ironsource.sdk.service;

import org.json.JSONObject;

/**
 * Receives the device data b.a(Context) gathers.
 */
public interface d_2 {
    void a(JSONObject deviceData);
}
