package rong.im.util;

import android.content.Context;

import com.valvirel.genius.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

    /**
     * 根据时间戳返回显示时间:
     * 当日显示 HH:mm, 昨天按 rc_yesterday_format 显示时间, 其余显示 MM月dd日 HH:mm.
     *
     * @param timeStamp 毫秒时间戳, 为 0 时返回空串
     * @param context   Context
     * @return String
     */
    public static String formatTime(long timeStamp, Context context) {
        if (timeStamp == 0) {
            return "";
        }

        String strTime;

        // Days are counted in whole local days since the epoch, so today and yesterday switch at local
        // midnight. For example, 86,400,000 ms in local time is day 1.
        long now = System.currentTimeMillis();
        int date = (int) ((timeStamp + TimeZone.getDefault().getOffset(timeStamp)) / (1000 * 60 * 60 * 24));
        int maxDate = (int) ((now + TimeZone.getDefault().getOffset(now)) / (1000 * 60 * 60 * 24));

        if (date == maxDate) { // 同一天,显示时间
            strTime = formatWithPattern(timeStamp, "HH:mm");
        } else if (date + 1 == maxDate) { // 隔一天,显示昨天
            strTime = String.format(context.getResources().getString(R.string.rc_yesterday_format), formatWithPattern(timeStamp, "HH:mm"));
        } else {
            strTime = formatWithPattern(timeStamp, "MM月dd日 HH:mm");
        }

        return strTime;
    }

    private static String formatWithPattern(long timeStamp, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdf.format(new Date(timeStamp));
    }
}
