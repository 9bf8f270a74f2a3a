/*
 * Stand-in for the ad mediation SDK (ad service, no network): told once the config has arrived.
 */
package com.bytedance.msdk.api;

public interface TTSettingConfigCallback {
    void configLoad();
}
