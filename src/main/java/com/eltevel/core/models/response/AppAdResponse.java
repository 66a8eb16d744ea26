package com.eltevel.core.models.response;

/**
 * An advertised app: its name, store link and image URL.
 */
public class AppAdResponse {
    public String name;
    public String link;
    public String image;
}
