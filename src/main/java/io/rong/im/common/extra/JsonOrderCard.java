/*
 * Order card with a total price, an item count and the ordered line items.
 */
package io.rong.im.common.extra;

import java.util.ArrayList;

public class JsonOrderCard extends JsonCardItem {

    public Integer Total;           // 价格 精确到分
    public Integer Amount;          // 总数
    public ArrayList<JsonOrderItem> Items;
}
