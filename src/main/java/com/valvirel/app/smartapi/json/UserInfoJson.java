/*
 * Exposes a user profile from data. A missing or zero user id counts as an invalid user, and the
 * WeChat values stand in wherever the user's own nickname or avatar is empty.
 */
package com.valvirel.app.smartapi.json;

import android.text.TextUtils;

public class UserInfoJson extends JsonBase {
    private UserInfo data;

    @Override
    public boolean invalidUser() {
        // Extends the token check: an absent data object, or a UserId that is missing or 0, also
        // counts as invalid.
        return super.invalidUser() || getUserId() == 0;
    }

    public int getUserId() {
        return data != null && data.UserId != null ? data.UserId : 0;
    }

    public String getAvatar() {
        // Uses Avatar unless it is null or empty, and otherwise WechatAvatar, which may itself be
        // null. Without data it returns an empty string.
        return data != null ? (!TextUtils.isEmpty(data.Avatar) ? data.Avatar : data.WechatAvatar) : "";
    }

    public String getNickname() {
        return data != null ? (!TextUtils.isEmpty(data.Nickname) ? data.Nickname : data.WechatNickName)
                : "";
    }

    public String getWeChatName() {
        return data != null ? data.WechatNickName : "";
    }

    public Long getRegTime() {
        // Returns DbInsertTime as is, so a data object that lacks the key yields null rather than
        // 0.
        return data != null ? data.DbInsertTime : Long.valueOf(0L);
    }

    public String getPhone() {
        return data != null ? data.Phone : "";
    }

    class UserInfo {
        private Integer UserId;         // 用户 ID   123
        private String Nickname;        // 用户名字
        private Long DbInsertTime;      // 用户注册时间戳
        private String Phone;           // 电话
        private String WechatNickName;  // 微信昵称
        private String Avatar;          // 头像
        private String WechatAvatar;    // 微信头像
        private Integer CreditLimit;    // 用户授信额度 123
    }

    class UserAddress {
        private Integer UserId;

    }
}
