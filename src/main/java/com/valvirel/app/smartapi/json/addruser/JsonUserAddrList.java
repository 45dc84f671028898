/*
 * Response wrapper holding a nested list of UserAddress entries.
 */
package com.valvirel.app.smartapi.json.addruser;

import com.valvirel.app.smartapi.json.JsonBase;

import java.util.ArrayList;

public class JsonUserAddrList extends JsonBase {
    private Data data;

    class Data {
        public ArrayList<UserAddress> Address;
    }

    /**
     * Treats missing data or a missing list as 0 entries.
     */
    public int getListCount() {
        if (data != null) {
            if (data.Address != null)
                return data.Address.size();
        }

        return 0;
    }

    public ArrayList<UserAddress> getUserAddrList() {
        // Returns null, not an empty list, when data is absent.
        return data != null ? data.Address : null;
    }
}
