/*
 * LitePal-persisted row of string fields, including a title, an image, a score and a sysId, with
 * no logic.
 */
package tai.geometry.fiction.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport{
    public String type;
    public String huamian;
    public String score;
    public String renqi;
    public String biaoqian;
    public String title;
    public String yunyingshang;
    public String image;
    public String sysId;
}
