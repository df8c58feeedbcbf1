/*
 * Supplies the four read-status filter labels (all, unread, read, finished) in tab order, as a new
 * mutable list on each call.
 */
package tai.geometry.fiction.util;

import java.util.ArrayList;

public class ReadStatusFilters {

    public static ArrayList<String> getReadStatusList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("全部");
        list.add("未阅读");
        list.add("已阅读");
        list.add("已读完");
        return list;
    }

}
