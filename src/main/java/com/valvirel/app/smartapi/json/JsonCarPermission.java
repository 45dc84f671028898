/*
 * Interprets an ordering-permission response: whether ordering is allowed, the failure code when
 * it is not, and whether the response's timestamp, or the device clock if the timestamp is
 * missing, falls inside the service hours.
 */
package com.valvirel.app.smartapi.json;

import java.util.Calendar;

/**
 * 下单权限.
 */
public class JsonCarPermission extends JsonBase {
    public static final int CODE_UNPAID = 5;
    private static final int SERVE_HOUR_START = 7;
    private static final int SERVE_HOUR_END = 22;

    private Data data;

    /**
     * 是否有下单权限.
     *
     * @return
     */
    public boolean isPermissied() {
        // A missing data object counts as permitted.
        return data != null ? data.permission : true;
    }

    /**
     * 失败类型，仅在无下单权限时返回
     */
    public int getFailedCode() {
        // Returns 0 when data or its failed object is absent.
        if (data != null && data.failed != null) {
            return data.failed.failed_code;
        }
        return 0;
    }

    /**
     * 判断当前是否在服务时间.
     *
     * @return
     */
    public boolean isServeTime() {
        // Stays false when data is absent, before any clock is read.
        boolean result = false;
        Calendar calendar = Calendar.getInstance();
        if (data != null) {
            if (data.ts != null) {
                // ts is in seconds, so it is scaled to milliseconds; for example, ts 3600 becomes
                // 3600000. The hour is then read in the device's default time zone.
                calendar.setTimeInMillis(data.ts * 1000L);
            } else {
                calendar.setTimeInMillis(System.currentTimeMillis());
            }
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Both bounds are inclusive on the hour, so any time from 07:00 through 22:59 counts
            // as service time, while 23:00 does not.
            if (hour >= SERVE_HOUR_START && hour <= SERVE_HOUR_END) {
                result = true;
            }
        }

        return result;
    }

    class Data {
        public Long ts; // ts of the permission
        public Boolean permission; // whether ordering is allowed
        public Failed failed;
    }

    class Failed {
        public Integer failed_code; // failed reason code
        public String failed_reason; // failed reason text
    }
}
