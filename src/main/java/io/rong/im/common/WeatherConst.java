/*
 * Translates numeric weather condition codes into display values through three lookup tables that
 * the static initializer fills once when the class loads. MAP gives a char, COLOR a color resource
 * id and BG a background image resource id. Each getter does a single map lookup and returns a
 * fixed default instead of null when the code is absent, so callers never handle a missing entry.
 * All three tables hold the same 52 codes, so a new code must be added to each of them or it
 * quietly falls back. getDay separately inspects the weekday of a millisecond timestamp.
 */
package io.rong.im.common;

import com.valvirel.genius.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class WeatherConst {

    /**
     * Single-entry array whose only char, the same one MAP gives code 100, is getWeatherIcon's
     * fallback for unknown codes.
     */
    private static final char[] WEATHERS = {
            (char) 0xe000
    };

    /**
     * getColor reads only entry 0, R.color.sunny_blue, as its fallback; that matches the color
     * COLOR gives codes 100 to 103, 900 and 999.
     */
    private static final int[] WEATHER_BGS = {
            R.color.sunny_blue,
            R.color.sunny_blue,
            R.color.sunny_blue,
            R.color.sunny_blue,
            R.color.gray,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.wind_blue,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.rain_gray,
            R.color.haze_purple,
            R.color.haze_purple,
            R.color.haze_purple,
            R.color.sand_yellow,
            R.color.sand_yellow,
            R.color.sand_yellow,
            R.color.sand_yellow,
            R.color.sand_yellow,
            R.color.sunny_blue,
            R.color.rain_gray,
            R.color.sunny_blue
    };

    /**
     * Code to color resource id; codes share colors by range, e.g. every 2xx code gets
     * R.color.wind_blue and 300 through 407 all get R.color.rain_gray, while 104 is the one 1xx
     * code given R.color.gray.
     */
    static HashMap<Integer, Integer> COLOR = new HashMap<>();

    /**
     * Code to a single char; many codes share a value, e.g. 101, 102 and 103 all map to 0xe001,
     * and 900 and 999 reuse the char of 100.
     */
    static HashMap<Integer, Character> MAP = new HashMap<>();

    /**
     * Code to a background resource id; entries mix R.mipmap and R.drawable ids in one map, both
     * plain ints, so callers get an id without knowing which resource folder it came from.
     */
    static HashMap<Integer, Integer> BG = new HashMap<>();

    static HashMap<Integer, Integer> SIMPLEBG = new HashMap<>();

    static {
        // Code 505 is not put into any of the three maps, nor are values outside the listed ranges
        // such as 214 or 314, so lookups for them take the getters' fallback branches.
        MAP.put(100, (char) 0xe000);
        MAP.put(101, (char) 0xe001);
        MAP.put(102, (char) 0xe001);
        MAP.put(103, (char) 0xe001);
        MAP.put(104, (char) 0xe002);
        MAP.put(200, (char) 0xe003);
        MAP.put(201, (char) 0xe003);
        MAP.put(202, (char) 0xe003);
        MAP.put(203, (char) 0xe003);
        MAP.put(204, (char) 0xe003);
        MAP.put(205, (char) 0xe004);
        MAP.put(206, (char) 0xe004);
        MAP.put(207, (char) 0xe004);
        MAP.put(208, (char) 0xe004);
        MAP.put(209, (char) 0xe005);
        MAP.put(210, (char) 0xe005);
        MAP.put(211, (char) 0xe006);
        MAP.put(212, (char) 0xe007);
        MAP.put(213, (char) 0xe008);
        MAP.put(300, (char) 0xe009);
        MAP.put(301, (char) 0xe009);
        MAP.put(302, (char) 0xe00a);
        MAP.put(303, (char) 0xe00a);
        MAP.put(304, (char) 0xe00b);
        MAP.put(305, (char) 0xe00c);
        MAP.put(306, (char) 0xe00d);
        MAP.put(307, (char) 0xe00e);
        MAP.put(308, (char) 0xe010);
        MAP.put(309, (char) 0xe00f);
        MAP.put(310, (char) 0xe010);
        MAP.put(311, (char) 0xe010);
        MAP.put(312, (char) 0xe010);
        MAP.put(313, (char) 0xe011);
        MAP.put(400, (char) 0xe012);
        MAP.put(401, (char) 0xe013);
        MAP.put(402, (char) 0xe014);
        MAP.put(403, (char) 0xe014);
        MAP.put(404, (char) 0xe014);
        MAP.put(405, (char) 0xe015);
        MAP.put(406, (char) 0xe013);
        MAP.put(407, (char) 0xe013);
        MAP.put(500, (char) 0xe016);
        MAP.put(501, (char) 0xe016);
        MAP.put(502, (char) 0xe017);
        MAP.put(503, (char) 0xe018);
        MAP.put(504, (char) 0xe019);
        MAP.put(506, (char) 0xe019);
        MAP.put(507, (char) 0xe01a);
        MAP.put(508, (char) 0xe01a);
        MAP.put(900, (char) 0xe000);
        MAP.put(901, (char) 0xe005);
        MAP.put(999, (char) 0xe000);


        COLOR.put(100, R.color.sunny_blue);
        COLOR.put(101, R.color.sunny_blue);
        COLOR.put(102, R.color.sunny_blue);
        COLOR.put(103, R.color.sunny_blue);
        COLOR.put(104, R.color.gray);
        COLOR.put(200, R.color.wind_blue);
        COLOR.put(201, R.color.wind_blue);
        COLOR.put(202, R.color.wind_blue);
        COLOR.put(203, R.color.wind_blue);
        COLOR.put(204, R.color.wind_blue);
        COLOR.put(205, R.color.wind_blue);
        COLOR.put(206, R.color.wind_blue);
        COLOR.put(207, R.color.wind_blue);
        COLOR.put(208, R.color.wind_blue);
        COLOR.put(209, R.color.wind_blue);
        COLOR.put(210, R.color.wind_blue);
        COLOR.put(211, R.color.wind_blue);
        COLOR.put(212, R.color.wind_blue);
        COLOR.put(213, R.color.wind_blue);
        COLOR.put(300, R.color.rain_gray);
        COLOR.put(301, R.color.rain_gray);
        COLOR.put(302, R.color.rain_gray);
        COLOR.put(303, R.color.rain_gray);
        COLOR.put(304, R.color.rain_gray);
        COLOR.put(305, R.color.rain_gray);
        COLOR.put(306, R.color.rain_gray);
        COLOR.put(307, R.color.rain_gray);
        COLOR.put(308, R.color.rain_gray);
        COLOR.put(309, R.color.rain_gray);
        COLOR.put(310, R.color.rain_gray);
        COLOR.put(311, R.color.rain_gray);
        COLOR.put(312, R.color.rain_gray);
        COLOR.put(313, R.color.rain_gray);
        COLOR.put(400, R.color.rain_gray);
        COLOR.put(401, R.color.rain_gray);
        COLOR.put(402, R.color.rain_gray);
        COLOR.put(403, R.color.rain_gray);
        COLOR.put(404, R.color.rain_gray);
        COLOR.put(405, R.color.rain_gray);
        COLOR.put(406, R.color.rain_gray);
        COLOR.put(407, R.color.rain_gray);
        COLOR.put(500, R.color.haze_purple);
        COLOR.put(501, R.color.haze_purple);
        COLOR.put(502, R.color.haze_purple);
        COLOR.put(503, R.color.sand_yellow);
        COLOR.put(504, R.color.sand_yellow);
        COLOR.put(506, R.color.sand_yellow);
        COLOR.put(507, R.color.sand_yellow);
        COLOR.put(508, R.color.sand_yellow);
        COLOR.put(900, R.color.sunny_blue);
        COLOR.put(901, R.color.rain_gray);
        COLOR.put(999, R.color.sunny_blue);

        // Background ids are not uniform within a range: 303 gets R.mipmap.bg_shower and 305 gets
        // R.mipmap.bg_light_rain while their neighbours get R.drawable.weather_rainy_bg.
        BG.put(100, R.mipmap.bg_sunny);
        BG.put(101, R.mipmap.bg_overcast);
        BG.put(102, R.mipmap.bg_sunny);
        BG.put(103, R.mipmap.bg_sunny);
        BG.put(104, R.mipmap.bg_overcast);
        BG.put(200, R.mipmap.bg_wind);
        BG.put(201, R.mipmap.bg_wind);
        BG.put(202, R.mipmap.bg_breeze);
        BG.put(203, R.mipmap.bg_breeze);
        BG.put(204, R.mipmap.bg_breeze);
        BG.put(205, R.drawable.weather_wind_bg);
        BG.put(206, R.drawable.weather_wind_bg);
        BG.put(207, R.drawable.weather_wind_bg);
        BG.put(208, R.drawable.weather_wind_bg);
        BG.put(209, R.drawable.weather_wind_bg);
        BG.put(210, R.drawable.weather_wind_bg);
        BG.put(211, R.drawable.weather_wind_bg);
        BG.put(212, R.drawable.weather_wind_bg);
        BG.put(213, R.drawable.weather_wind_bg);
        BG.put(300, R.drawable.weather_rainy_bg);
        BG.put(301, R.drawable.weather_rainy_bg);
        BG.put(302, R.drawable.weather_rainy_bg);
        BG.put(303, R.mipmap.bg_shower);
        BG.put(304, R.drawable.weather_rainy_bg);
        BG.put(305, R.mipmap.bg_light_rain);
        BG.put(306, R.drawable.weather_rainy_bg);
        BG.put(307, R.drawable.weather_rainy_bg);
        BG.put(308, R.drawable.weather_rainy_bg);
        BG.put(309, R.drawable.weather_rainy_bg);
        BG.put(310, R.drawable.weather_rainy_bg);
        BG.put(311, R.drawable.weather_rainy_bg);
        BG.put(312, R.drawable.weather_rainy_bg);
        BG.put(313, R.drawable.weather_rainy_bg);
        BG.put(400, R.mipmap.bg_light_snow);
        BG.put(401, R.mipmap.bg_moderate_snow);
        BG.put(402, R.mipmap.bg_heavy_snow);
        BG.put(403, R.drawable.weather_rainy_bg);
        BG.put(404, R.drawable.weather_rainy_bg);
        BG.put(405, R.drawable.weather_rainy_bg);
        BG.put(406, R.drawable.weather_rainy_bg);
        BG.put(407, R.drawable.weather_rainy_bg);
        BG.put(500, R.mipmap.bg_fog);
        BG.put(501, R.mipmap.bg_fog);
        BG.put(502, R.drawable.weather_haze_bg);
        BG.put(503, R.drawable.weather_sand_bg);
        BG.put(504, R.drawable.weather_sand_bg);
        BG.put(506, R.drawable.weather_sand_bg);
        BG.put(507, R.drawable.weather_sand_bg);
        BG.put(508, R.drawable.weather_sand_bg);
        BG.put(900, R.drawable.weather_sunny_bg);
        BG.put(901, R.drawable.weather_rainy_bg);
        BG.put(999, R.drawable.weather_sunny_bg);

    }

    /**
     * HashMap.get autoboxes the int code and yields null for a missing key, so the null check
     * sends unknown codes to WEATHER_BGS[0]. Example: getColor(305) returns R.color.rain_gray,
     * while getColor(505) finds no entry and returns R.color.sunny_blue.
     */
    public static int getColor(int code) {
        Integer result = COLOR.get(code);
        if (null != result) {
            return result;
        }
        return  WEATHER_BGS[0];
    }

    /**
     * Looks up the char in MAP and unboxes the Character; an unknown code such as 505 returns
     * WEATHERS[0], the same char as code 100, rather than failing.
     */
    public static char getWeatherIcon(int code) {
        Character img = MAP.get(code);
        if (null != img) {
            return img;
        }
        return WEATHERS[0];
    }


    /**
     * Unknown codes get R.drawable.weather_sunny_bg, the same id BG holds for 900 and 999, so
     * getCardBg(214) and getCardBg(999) return equal values.
     */
    public static int getCardBg(int code) {
        Integer img = BG.get(code);
        if (null != img) {
            return img;
        }
        return R.drawable.weather_sunny_bg;

    }

    /**
     * Calendar.getInstance uses the device's default time zone and locale, so the same millisecond
     * value can land on different weekdays on devices in different zones.
     */
    public static String getDay(long date) {
        String day = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(date));
        // DAY_OF_WEEK always yields one of the seven Calendar constants, from SUNDAY = 1 to
        // SATURDAY = 7, so exactly one case assigns day.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                day = "";
                break;
            case Calendar.MONDAY:
                day = "";
                break;
            case Calendar.TUESDAY:
                day = "";
                break;
            case Calendar.WEDNESDAY:
                day = "";
                break;
            case Calendar.THURSDAY:
                day = "";
                break;
            case Calendar.FRIDAY:
                day = "";
                break;
            case Calendar.SATURDAY:
                day = "";
                break;
        }
        return day;
    }


}
