/*
 * Holds mutable server state shared through the component: the config's servers, the one in use,
 * ping results with their log text, and the download switch. Setters store the references passed
 * in, and getServerTimes returns the live map, so callers fill it in place.
 */
package com.eltevel.appcore.dagger;

import com.eltevel.core.models.response.ServerResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * The servers of the loaded config, the one in use, and the ping results (reply and ms per
 * address) with their log text.
 */
public class ServersProvider {
    /**
     * This is null until setCurrentServer is called.
     */
    private ServerResponse.ServerAddress currentServer;
    private List<ServerResponse.ServerAddress> servers;
    /**
     * Keyed by address; the map is created once and never replaced, so every caller of
     * getServerTimes sees the same map.
     */
    private final Map<String, Pair<String, Long>> serverTimes = new HashMap<>();
    private String serverLogs;
    private boolean isDownloadEnabled;

    public ServerResponse.ServerAddress getCurrentServer() {
        return currentServer;
    }

    public void setCurrentServer(ServerResponse.ServerAddress currentServer) {
        this.currentServer = currentServer;
    }

    public List<ServerResponse.ServerAddress> getServers() {
        return servers;
    }

    public void setServers(List<ServerResponse.ServerAddress> servers) {
        this.servers = servers;
    }

    public Map<String, Pair<String, Long>> getServerTimes() {
        return serverTimes;
    }

    public String getServerLogs() {
        return serverLogs;
    }

    public void setServerLogs(String serverLogs) {
        this.serverLogs = serverLogs;
    }

    public boolean isDownloadEnabled() {
        return isDownloadEnabled;
    }

    public void setIsDownloadEnabled(boolean isDownloadEnabled) {
        this.isDownloadEnabled = isDownloadEnabled;
    }
}
