/*
 * Provider entry with name, id, an Effect value, logo, image, description and UrlTip, all exposed
 * read-only through getters. The jump link comes from JsonCardItem.
 */
package io.rong.im.common.extra;

/**
 * 提供者单元
 */
public class JsonProviderItem extends JsonCardItem {
    private String Name;
    private Integer ProviderId;
    private Integer Effect;
    private String ProviderLogoUrl;
    private String UrlTip;
    private String ImageUrl;
    private String Desc;

    public String getProviderLogoUrl() {
        return ProviderLogoUrl;
    }

    public Integer getEffect() {
        return Effect;
    }

    public Integer getProviderId() {
        return ProviderId;
    }

    public String getDesc() {
        return Desc;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getName() {
        return Name;
    }

    public String getUrlTip() {
        return UrlTip;
    }
}
