/*
 * Receives the device data as a callback argument rather than as a return value.
 */
package com.ironsource.sdk.service;

import org.json.JSONObject;

/**
 * Receives the device data DeviceDataProvider.getDeviceData(Context) gathers.
 */
public interface DeviceDataListener {
    void onDeviceData(JSONObject deviceData);
}
