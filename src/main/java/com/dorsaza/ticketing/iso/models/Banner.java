package com.dorsaza.ticketing.iso.models;

/**
 * Gson model of one entry of config.js agent.banners; the JSON keys are the field names.
 * imageUrl is a path relative to the portal host, and its last segment names the cached file.
 */
public class Banner {
    private String imageUrl;
    private String title;
    private String actionLink;

    public String getImageUrl() { return imageUrl; }

    public String getTitle() { return title; }

    public String getActionLink() { return actionLink; }
}
