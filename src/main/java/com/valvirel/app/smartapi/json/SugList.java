package com.valvirel.app.smartapi.json;

import java.util.ArrayList;

/**
 * Json of 常用语句.
 */
public class SugList extends JsonBase {
    private ArrayList<SugItem> data;
    private SugItem mEmptyItem = new SugItem();

    /**
     * 获取项目数量
     *
     * @return
     */
    public int getListCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * 根据序号获取项目.
     *
     * @param index 序号，从 0 开始
     * @return
     */
    public SugItem getSugItem(int index) {
        // An index past the end returns a shared empty item whose text is null; a negative index
        // is not caught.
        return index < getListCount() ? data.get(index) : mEmptyItem;
    }

    /**
     * 获取常用语句文本.
     *
     * @param index 序号，从 0 开始
     * @return
     */
    public String getSugText(int index) {
        return getSugItem(index).sug_text;
    }

    public static class SugItem {
        String sug_text;
    }
}
