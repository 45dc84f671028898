/*
 * Holds a user id and that user's UserAddress list, with getters only.
 */
package com.valvirel.app.smartapi.json.addruser;

import java.util.ArrayList;

public class UserAddrData {
    private String UserId;
    private ArrayList<UserAddress> Address;

    public String getUserId() {
        return UserId;
    }

    public ArrayList<UserAddress> getAddress() {
        return Address;
    }
}
