/*
 * Immutable gallery row value, built in MainActivity and read by the gallery adapter and by its
 * click callback.
 */
package com.fendarel.outfits.gallery_10.model;

/**
 * One gallery row: a picture, from a drawable resource when url is empty and from an asset path
 * otherwise, or a native-ad slot when ads is set.
 */
public class HomeModel {
    private final String name;
    private final String url;
    /**
     * A drawable resource id; it is 0 where the picture comes from url or the row is an ad.
     */
    private final int image;
    /**
     * When false, a click opens the unlock tips instead of the picture.
     */
    private final boolean unlock;
    private final boolean ads;

    public HomeModel(String name, String url, int image, boolean unlock, boolean ads) {
        this.name = name;
        this.url = url;
        this.image = image;
        this.unlock = unlock;
        this.ads = ads;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getImage() {
        return image;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public boolean isAds() {
        return ads;
    }
}
