/*
 * Card entry that pairs a product with its provider and inherits a jump URL; this class only reads
 * the two items back.
 */
package io.rong.im.common.extra;

// 卡片单元类
public class CardListItem extends JsonCardItem {
    private JsonProductItem mProductItem;
    private JsonProviderItem mProviderItem;

    public JsonProductItem getProductItem() {
        return mProductItem;
    }

    public JsonProviderItem getProviderItem() {
        return mProviderItem;
    }
}
