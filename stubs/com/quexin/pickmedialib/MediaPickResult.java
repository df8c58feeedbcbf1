// Stand-in for the media picker library (not served by any registry): the chosen items.
package com.quexin.pickmedialib;

import java.util.List;

public class MediaPickResult {
    private final int requestCode;
    private final List<MediaItem> items;

    public MediaPickResult(int requestCode, List<MediaItem> items) {
        this.requestCode = requestCode;
        this.items = items;
    }

    /** True when at least one item was chosen. */
    public boolean isSuccess() {
        return !items.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaItem> getItems() {
        return items;
    }
}
