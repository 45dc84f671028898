/*
 * Fills missing user entries from RongCommonManager's userInfoProvider. A lookup that reaches
 * loadUserInfo marks the id in loadingUserIds, so repeat lookups get null while the load runs, and
 * then asks the provider. On a match it either caches and broadcasts the user or, when creation is
 * disabled, returns the user directly. A mismatch posts the requested id wrapped in
 * MessageEvents.StringWrapper.
 */
package rong.im.common;

import android.content.Context;
import android.text.TextUtils;

import io.rong.imlib.model.UserInfo;

import java.util.Vector;

import org.greenrobot.eventbus.EventBus;

import rong.im.cache.ContextLruCache;
import rong.im.model.MessageEvents;

final class UserInfoCache extends ContextLruCache {

    final RongCommonManager owner;
    Vector<String> loadingUserIds = new Vector<String>();

    UserInfoCache(RongCommonManager owner, Context context) {
        super(context, 100);
        this.owner = owner;
    }

    @Override
    public final Object createValue(Object key) {
        return loadUserInfo((String) key);
    }

    private UserInfo loadUserInfo(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            // The check and the add share one lock, so only one load per id runs at a time.
            synchronized (loadingUserIds) {
                if (loadingUserIds.contains(userId)) {
                    return null;
                }

                loadingUserIds.add(userId);
            }

            try {
            // When the manager's cacheEnabled is false, creation is disabled before the provider
            // is asked, which switches the result to a direct return.
            if (!owner.cacheEnabled) {
                disableCreate();
            }
            if (owner.userInfoProvider != null) {
                UserInfo userInfo = owner.userInfoProvider.getUserInfo();
                loadingUserIds.remove(userId);
                // The provider takes no id, so its user is used only when that user's id equals
                // the requested one.
                if (userInfo != null && userId.equals(userInfo.getUserId())) {
                    new StringBuilder().append("getUserInfoProvider name ").append(userInfo.getName()).toString();
                    if (!isCreateDisabled()) {
                        if (owner.cacheEnabled) {
                            put(userId, userInfo);
                        }
                        EventBus.getDefault().post(userInfo);
                    } else {
                        return userInfo;
                    }
                } else if (!isCreateDisabled()) {
                    EventBus.getDefault().post(MessageEvents.StringWrapper.of(userId));
                }
            }
            } finally {
                // The id is always freed, even if the provider throws, so a later lookup can
                // retry.
                loadingUserIds.remove(userId);
            }
        }
        return null;
    }
}
