// Stand-in for the media picker library (not served by any registry): one chosen item.
package com.quexin.pickmedialib;

public class MediaItem {
    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    /** A file path where the system gave one, else the content Uri as a string. */
    public String getPath() {
        return path;
    }
}
