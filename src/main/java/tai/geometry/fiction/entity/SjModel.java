/*
 * LitePal-persisted row with name, path, type, image path, two int counters and a boxed Long id.
 */
package tai.geometry.fiction.entity;

import org.litepal.crud.LitePalSupport;

public class SjModel extends LitePalSupport{
    public String name;
    public String path;
    public String type;
    public int num;
    public int tatol;
    public String imagepath;
    public Long id;
}
