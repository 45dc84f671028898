/*
 * Treats nested lists of menu items as one flat sequence. getListCount sums the group sizes, and
 * getMenuItem maps a flat index to a group and a position within it. The name, URL and icon
 * getters build on getMenuItem.
 */
package com.valvirel.app.smartapi.json;

import java.util.ArrayList;

/**
 * Json of 通用列表.
 */
public class MenuList extends JsonBase {
    private ArrayList<ArrayList<ListItem>> data;
    /**
     * Shared placeholder whose fields are all null, returned for indices at or past the total
     * count.
     */
    private ListItem mEmptyItem = new ListItem();

    /**
     * 获取列表项总数.
     *
     * @return
     */
    public int getListCount() {
        // Zero when data is absent.
        int count = 0;
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                count += data.get(i).size();
            }
        }

        return count;
    }

    /**
     * 获取菜单项.
     *
     * @param index 顺序序号，从 0 开始
     * @return
     */
    public ListItem getMenuItem(int index) {
        ListItem item = mEmptyItem;
        if (index < getListCount()) {
            // Subtracts each group's size until the index fits within a group. For example, with
            // groups of sizes 2 and 3, index 3 skips the first group (pos becomes 1) and returns
            // the second item of the second group.
            int pos = index;
            for (int i = 0; i < data.size(); i++) {
                if (pos < data.get(i).size()) {
                    item = data.get(i).get(pos);
                    break;
                } else {
                    pos -= data.get(i).size();
                }
            }
        }

        return item;
    }

    /**
     * 获取项目名称.
     *
     * @param index 顺序序号，从 0 开始
     * @return
     */
    public String getItemName(int index) {
        return getMenuItem(index).entry_name;
    }

    /**
     * 获取项目 URI.
     *
     * @param index 顺序序号，从 0 开始
     * @return
     */
    public String getItemUrl(int index) {
        return getMenuItem(index).url;
    }

    /**
     * 获取项目图标.
     *
     * @param index 顺序序号，从 0 开始
     * @return
     */
    public String getItemIcon(int index) {
        return getMenuItem(index).icon;
    }



    public static class ListItem {
        String entry_name;
        String action;
        String icon;
        String url;
    }
}
