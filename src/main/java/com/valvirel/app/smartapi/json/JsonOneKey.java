/*
 * Maps a response whose data is a list of entries, each with a url, a name, an action, an icon and
 * an integer enable flag.
 */
package com.valvirel.app.smartapi.json;

import java.util.ArrayList;

public class JsonOneKey extends JsonBase {
    public ArrayList<OneKeyItem> data;

    public static class OneKeyItem {
        public String url;
        public String entry_name; // 名字
        public String action; // 自定义指令
        public String icon; // 图片
        public Integer enable; // 1是能用
    }
}
