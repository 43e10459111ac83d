/*
 * Data for one list entry: an asset path, a URL, or a drawable resource id.
 */
package com.brabelio.flyermaker.desginmaker.graphicdesign.utility;

public class Item {
    private String assetPath;
    private String url;
    /**
     * -1 means no resource id; adapters then load getUrl().
     */
    private int resId = -1;

    public Item() {
    }

    public Item(int resId) {
        this.resId = resId;
    }

    /**
     * Leaves resId at -1 and url null.
     */
    public Item(String str) {
        this.assetPath = str;
    }

    public String getAssetPath() {
        return this.assetPath;
    }

    public int getResId() {
        return this.resId;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String str) {
        this.url = str;
    }

}
