/*
 * One order line: item name, quantity, original price and unit price.
 */
package io.rong.im.common.extra;

public class JsonOrderItem extends JsonCardItem {
    public String ItemName;
    public Integer Amount;
    public Integer OriginalPrice;
    public Integer UnitPrice;
}
