/*
 * Contract for looking up a user's details by id, returning the imlib UserInfo model.
 */
package io.rong.im.provider;

import io.rong.imlib.model.UserInfo;

public interface UserInfoProvider {
    UserInfo getUserInfo(String userId);
}
