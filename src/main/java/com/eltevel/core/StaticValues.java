package com.eltevel.core;

import com.eltevel.core.models.response.ServerResponse;

/**
 * The loaded server config, and its fullscreen ad interval in page changes.
 */
public class StaticValues {
    public static int fullAdsInterval;

    private static ServerResponse serverConfig;

    public static void setServerConfig(ServerResponse config) {
        serverConfig = config;
        // The interval is copied now; a null config throws NullPointerException.
        fullAdsInterval = config.getFullAdsInterval();
    }

    public static ServerResponse getServerConfig() {
        return serverConfig;
    }
}
