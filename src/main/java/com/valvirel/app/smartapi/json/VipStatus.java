/*
 * Reads membership status, level and expiration from data. Each getter returns 0 or an empty
 * string whenever the error code is not OK or data is absent.
 */
package com.valvirel.app.smartapi.json;

/**
 * VIP 状态 Json
 */
public class VipStatus extends JsonBase {

    public static final String EMPTY_STR = "";
    public static final int EMPTY_NUM = 0;

    private VipDta data;


    /**
     * 获取会员状态，0 为未绑定，1 为已绑定
     *
     * @return
     */
    public int getStatus() {
        return getErrorCode() != VipStatus.OK || data == null ? EMPTY_NUM : data.Status;
    }

    /**
     * 获取会员等级
     *
     * @return
     */
    public int getLevel() {
        return getErrorCode() != VipStatus.OK || data == null ? EMPTY_NUM : data.Level;
    }

    /**
     * 获取会员等级到期时间
     *
     * @return
     */
    public String getExpiration() {
        return getErrorCode() != VipStatus.OK || data == null ? EMPTY_STR : data.Expiration;
    }

    class VipDta {
        /**
         * These are primitive ints, so keys missing from data read as 0, the same value as the
         * error fallback.
         */
        int Status;
        int Level;
        String Expiration;
    }


}
