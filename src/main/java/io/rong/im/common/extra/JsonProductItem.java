/*
 * Product entry with name, price, image, provider and description, exposed read-only through
 * getters.
 */
package io.rong.im.common.extra;

/**
 * 产品内容（数据）
 */
public class JsonProductItem extends JsonCardItem {
    /**
     * Divisor that getAmount applies to the stored Amount.
     */
    private static final int BASE_UNIT = 100;
    private Integer ProductId;
    private String Name;                // 产品名称
    private Integer Amount;             // 价格
    private String ImageUrl;            // 图像
    private String ProviderLogoUrl;     // 提供者图标
    private String UrlTip;
    private String ProviderName;
    private String Unit;
    private String Desc;                // 描述

    /**
     * Uses integer division, which truncates: a stored 1999 returns 19. A null Amount is returned
     * as null.
     */
    public Integer getAmount() {
        if (Amount != null) {
            return Amount / BASE_UNIT;
        }
        return Amount;
    }

    public Integer getProductId() {
        return ProductId;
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

    public String getProviderLogoUrl() {
        return ProviderLogoUrl;
    }

    public String getUnit() {
        return Unit;
    }

    public String getProviderName() {
        return ProviderName;
    }
}
