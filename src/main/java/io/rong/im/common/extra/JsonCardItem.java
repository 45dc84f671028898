/*
 * Base for card entries: setUrl stores the link that getJumpUrl returns.
 */
package io.rong.im.common.extra;

/**
 * 决策卡片单元基类
 */
public class JsonCardItem {
    private String Url;

    public String getJumpUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }
}
