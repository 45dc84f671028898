package rong.im.provider;

import io.rong.imlib.model.UserInfo;

/**
 * Single-method interface, so an anonymous class can supply the chat target.
 */
public interface UserInfoProvider {

    /**
     * Gets the target UserInfo for chatting.
     * @return the UserInfo of the chat target.
     */
    UserInfo getUserInfo();
}
