/*
 * Response wrapper that adds one UserAddrData payload to the fields inherited from JsonBase.
 */
package com.valvirel.app.smartapi.json.addruser;

import com.valvirel.app.smartapi.json.JsonBase;

public class JsonUserAddr extends JsonBase {
    private UserAddrData data;

    public UserAddrData getData() {
        return data;
    }
}
