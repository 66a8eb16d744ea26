package com.eltevel.core.models.response;

import com.eltevel.core.models.Wallpaper;

import java.util.List;

/**
 * The server config: wallpaper lists, servers and ad settings; field names are the JSON keys.
 */
public class ServerResponse {
    private List<Wallpaper> newWallpapers;
    private List<Wallpaper> topWallpapers;
    public ServerAddress defaultServer;
    public List<ServerAddress> serverAddressList;
    /** Break between fullscreen ads, in seconds. */
    private int reklama_full_opcja_przerwa_sekund;
    /** Pattern of the fullscreen ads. */
    private String reklama_full_opcja_pokaz;
    /**
     * The fullscreen ad interval, counted in page changes.
     */
    private int fullAdsInterval;
    private boolean enableDownloadButton;

    public List<Wallpaper> getNewWallpapers() {
        return newWallpapers;
    }

    public List<Wallpaper> getTopWallpapers() {
        return topWallpapers;
    }

    public int getReklama_full_opcja_przerwa_sekund() {
        return reklama_full_opcja_przerwa_sekund;
    }

    public String getReklama_full_opcja_pokaz() {
        return reklama_full_opcja_pokaz;
    }

    public int getFullAdsInterval() {
        return fullAdsInterval;
    }

    public boolean isEnableDownloadButton() {
        return enableDownloadButton;
    }

    public static class ServerAddress {
        /** Base URL ending in "/". */
        public String address;
        /** URL that answers "ok" while the server works. */
        public String server_status;
        public int pingMin;

        /**
         * E.g. address "a/" and id 7 give "a/max/7.png".
         */
        public String getWallpaperMax(int id) {
            return address + "max/" + id + ".png";
        }
    }
}
