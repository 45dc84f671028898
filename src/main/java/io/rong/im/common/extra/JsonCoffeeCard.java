/*
 * Order card extended with provider logo and name, delivery, info text and rating.
 */
package io.rong.im.common.extra;

public class JsonCoffeeCard extends JsonOrderCard {
    public String ProviderLogo;
    public String Provider;
    public String Delivery;
    public String Info;
    public Float Rating;
}
