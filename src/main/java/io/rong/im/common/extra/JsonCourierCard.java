/*
 * Courier card with name, avatar, delivery text and phone number, plus the inherited jump URL.
 */
package io.rong.im.common.extra;

/**
 * 快递卡片
 */
public class JsonCourierCard extends JsonCardItem {
    public String Name;
    public String Avatar;
    public String Delivery;
    public String PhoneNo;
}
