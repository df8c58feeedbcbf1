/*
 * LitePal-persisted row with an id, name, image, type and content text.
 */
package tai.geometry.fiction.entity;

import org.litepal.crud.LitePalSupport;

public class XsModel extends LitePalSupport{
    public long id;
    public String name;
    public String image;
    public String type;
    public String content;
}
