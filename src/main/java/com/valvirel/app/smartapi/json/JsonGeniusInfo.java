/*
 * Exposes a profile from the response's data object through getters that each return a fixed
 * default when data is absent.
 */
package com.valvirel.app.smartapi.json;

public class JsonGeniusInfo extends JsonBase {
    protected GeniusInfo data;

    /**
     * FirstAnsTime is a primitive float, so a missing key yields 0 rather than null.
     */
    public float getFirstAnsTime() {
        return data == null ? 0f : data.FirstAnsTime;
    }

    public String getGeniusId() {
        // Falls back to the literal "123" rather than an empty string when data is absent.
        return data == null ? "123" : data.GeniusId;
    }

    public Integer getGoodRate() {
        // The Integer getters return 0 only when data is absent. A missing key inside data yields
        // null.
        return data == null ? Integer.valueOf(0) : data.GoodRate;
    }


    public Integer getRedFlowers() {
        return data == null ? Integer.valueOf(0) : data.RedFlowers;
    }


    public Integer getSex() {
        return data == null ? Integer.valueOf(0) : data.Sex;
    }

    public String getAvatar() {
        // The String getters return an empty string when data is absent, and null when only the
        // key is missing.
        return data == null ? "" : data.Avatar;
    }

    public String getCity() {
        return data == null ? "" : data.City;
    }

    public String getIntroduction() {
        return data == null ? "" : data.Introduction;
    }

    public String getLevel() {
        return data == null ? "" : data.Level;
    }

    public String getNickName() {
        return data == null ? "" : data.NickName;
    }

    public String getUserName() {
        return data == null ? "" : data.UserName;
    }

    class GeniusInfo {
        public String GeniusId;     // 	竖版 ID
        public String UserName;
        public String NickName;
        public Integer Sex;         // 1男 2女 0默认
        public String Level;
        public Integer RedFlowers; // 最多红花数
        public Integer GoodRate; // 好评率
        public float FirstAnsTime; // 平均响应时间
        public String Avatar; // 头像
        public String City; // 城市
        public String Introduction; // 介绍
    }
}
