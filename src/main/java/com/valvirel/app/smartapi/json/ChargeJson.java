/*
 * Response type that holds only JsonBase's error. The nested ChargeData declares no fields.
 */
package com.valvirel.app.smartapi.json;

public class ChargeJson extends JsonBase {
    class ChargeData{

    }
}
