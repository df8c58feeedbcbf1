/*
 * LitePal-persisted row with a title and an image string.
 */
package tai.geometry.fiction.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String image;
}
