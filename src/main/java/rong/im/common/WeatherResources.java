/*
 * Maps integer weather codes to an icon character, a color resource and a background resource,
 * using three lookup tables filled when the class loads. Each lookup method boxes the code, reads
 * its table and substitutes a fixed fallback when the code is absent. All three tables use the
 * same keys: 100–104, 200–213, 300–313, 400–407, 500–508 without 505, plus 900, 901 and 999.
 * getWeekdayName is separate and works from a timestamp instead.
 */
package rong.im.common;

import com.valvirel.genius.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 该类提供天气相关信息
 * <ul>
 * <strong>功能如下：</strong>
 * <li>.根据天气索引返回对应的天气图标与颜色</li>
 * <li>.根据天气索引返回对应的天气背景</li>
 * </ul>
 *
 */
public final class WeatherResources {

    /**
     * Key: weather code; value: color resource ID. The tables are filled in the static block
     * below, which the JVM runs once before any lookup.
     */
    static HashMap<Integer, Integer> weatherColors = new HashMap<>();
    /**
     * Key: weather code; value: a character from the Unicode private-use area starting at U+E000,
     * which shows as an icon only in a font that defines it.
     */
    static HashMap<Integer, Character> weatherIcons = new HashMap<>();
    /**
     * Key: weather code; value: a background resource ID, taken from R.mipmap or R.drawable
     * depending on the code.
     */
    static HashMap<Integer, Integer> weatherBackgrounds = new HashMap<>();
    static HashMap<Integer, Integer> weatherDescriptions = new HashMap<>();

    static {
        weatherIcons.put(100, '\ue000');
        weatherIcons.put(101, '\ue001');
        weatherIcons.put(102, '\ue001');
        weatherIcons.put(103, '\ue001');
        weatherIcons.put(104, '\ue002');
        weatherIcons.put(200, '\ue003');
        weatherIcons.put(201, '\ue003');
        weatherIcons.put(202, '\ue003');
        weatherIcons.put(203, '\ue003');
        weatherIcons.put(204, '\ue003');
        weatherIcons.put(205, '\ue004');
        weatherIcons.put(206, '\ue004');
        weatherIcons.put(207, '\ue004');
        weatherIcons.put(208, '\ue004');
        weatherIcons.put(209, '\ue005');
        weatherIcons.put(210, '\ue005');
        weatherIcons.put(211, '\ue006');
        weatherIcons.put(212, '\ue007');
        weatherIcons.put(213, '\ue008');
        weatherIcons.put(300, '\ue009');
        weatherIcons.put(301, '\ue009');
        weatherIcons.put(302, '\ue00a');
        weatherIcons.put(303, '\ue00a');
        weatherIcons.put(304, '\ue00b');
        weatherIcons.put(305, '\ue00c');
        weatherIcons.put(306, '\ue00d');
        weatherIcons.put(307, '\ue00e');
        weatherIcons.put(308, '\ue010');
        weatherIcons.put(309, '\ue00f');
        weatherIcons.put(310, '\ue010');
        weatherIcons.put(311, '\ue010');
        weatherIcons.put(312, '\ue010');
        weatherIcons.put(313, '\ue011');
        weatherIcons.put(400, '\ue012');
        weatherIcons.put(401, '\ue013');
        weatherIcons.put(402, '\ue014');
        weatherIcons.put(403, '\ue014');
        weatherIcons.put(404, '\ue014');
        weatherIcons.put(405, '\ue015');
        weatherIcons.put(406, '\ue013');
        weatherIcons.put(407, '\ue013');

        // No entry exists for 505, in this table or the other two, so that code resolves to each
        // lookup's fallback.
        weatherIcons.put(500, '\ue016');
        weatherIcons.put(501, '\ue016');
        weatherIcons.put(502, '\ue017');
        weatherIcons.put(503, '\ue018');
        weatherIcons.put(504, '\ue019');
        weatherIcons.put(506, '\ue019');
        weatherIcons.put(507, '\ue01a');
        weatherIcons.put(508, '\ue01a');
        // Codes 900, 901 and 999 lie outside the grouped ranges. 900 and 999 take the same
        // character as 100, and 901 takes the same as 209 and 210.
        weatherIcons.put(900, '\ue000');
        weatherIcons.put(901, '\ue005');
        weatherIcons.put(999, '\ue000');


        // Color table, assigned by group: 100–103 share sunny_blue and 104 differs, 200–213 all
        // use wind_blue, and every code from 300 to 407 uses rain_gray.
        weatherColors.put(100, R.color.sunny_blue); //晴
        weatherColors.put(101, R.color.sunny_blue);
        weatherColors.put(102, R.color.sunny_blue);
        weatherColors.put(103, R.color.sunny_blue);
        weatherColors.put(104, R.color.gray); //阴

        weatherColors.put(200, R.color.wind_blue);
        weatherColors.put(201, R.color.wind_blue);
        weatherColors.put(202, R.color.wind_blue);
        weatherColors.put(203, R.color.wind_blue);
        weatherColors.put(204, R.color.wind_blue);
        weatherColors.put(205, R.color.wind_blue);
        weatherColors.put(206, R.color.wind_blue);
        weatherColors.put(207, R.color.wind_blue);
        weatherColors.put(208, R.color.wind_blue);
        weatherColors.put(209, R.color.wind_blue);
        weatherColors.put(210, R.color.wind_blue);
        weatherColors.put(211, R.color.wind_blue);
        weatherColors.put(212, R.color.wind_blue);
        weatherColors.put(213, R.color.wind_blue);

        weatherColors.put(300, R.color.rain_gray);
        weatherColors.put(301, R.color.rain_gray);
        weatherColors.put(302, R.color.rain_gray);
        weatherColors.put(303, R.color.rain_gray);
        weatherColors.put(304, R.color.rain_gray);
        weatherColors.put(305, R.color.rain_gray);
        weatherColors.put(306, R.color.rain_gray);
        weatherColors.put(307, R.color.rain_gray);
        weatherColors.put(308, R.color.rain_gray);
        weatherColors.put(309, R.color.rain_gray);
        weatherColors.put(310, R.color.rain_gray);
        weatherColors.put(311, R.color.rain_gray);
        weatherColors.put(312, R.color.rain_gray);
        weatherColors.put(313, R.color.rain_gray);

        weatherColors.put(400, R.color.rain_gray);
        weatherColors.put(401, R.color.rain_gray);
        weatherColors.put(402, R.color.rain_gray);
        weatherColors.put(403, R.color.rain_gray);
        weatherColors.put(404, R.color.rain_gray);
        weatherColors.put(405, R.color.rain_gray);
        weatherColors.put(406, R.color.rain_gray);
        weatherColors.put(407, R.color.rain_gray);

        // The 500 group splits: 500–502 use haze_purple, and 503–508 use sand_yellow.
        weatherColors.put(500, R.color.haze_purple);
        weatherColors.put(501, R.color.haze_purple);
        weatherColors.put(502, R.color.haze_purple);
        weatherColors.put(503, R.color.sand_yellow);
        weatherColors.put(504, R.color.sand_yellow);
        weatherColors.put(506, R.color.sand_yellow);
        weatherColors.put(507, R.color.sand_yellow);
        weatherColors.put(508, R.color.sand_yellow);

        // 900 and 999 store sunny_blue, the same value getWeatherColor returns for unknown codes.
        weatherColors.put(900, R.color.sunny_blue);
        weatherColors.put(901, R.color.rain_gray);
        weatherColors.put(999, R.color.sunny_blue);


        // Background table. Unlike colors, backgrounds vary inside groups: 101 uses bg_overcast
        // while 100, 102 and 103 use bg_sunny, and 303 and 305 have their own backgrounds among
        // the weather_rainy_bg entries.
        weatherBackgrounds.put(100, R.mipmap.bg_sunny); //晴
        weatherBackgrounds.put(101, R.mipmap.bg_overcast);
        weatherBackgrounds.put(102, R.mipmap.bg_sunny);
        weatherBackgrounds.put(103, R.mipmap.bg_sunny);
        weatherBackgrounds.put(104, R.mipmap.bg_overcast); //阴

        // Wind codes: 200–201 use bg_wind, 202–204 use bg_breeze, and 205–213 use the
        // weather_wind_bg drawable.
        weatherBackgrounds.put(200, R.mipmap.bg_wind);
        weatherBackgrounds.put(201, R.mipmap.bg_wind);
        weatherBackgrounds.put(202, R.mipmap.bg_breeze);
        weatherBackgrounds.put(203, R.mipmap.bg_breeze);
        weatherBackgrounds.put(204, R.mipmap.bg_breeze);
        weatherBackgrounds.put(205, R.drawable.weather_wind_bg);
        weatherBackgrounds.put(206, R.drawable.weather_wind_bg);
        weatherBackgrounds.put(207, R.drawable.weather_wind_bg);
        weatherBackgrounds.put(208, R.drawable.weather_wind_bg);
        weatherBackgrounds.put(209, R.drawable.weather_wind_bg);
        weatherBackgrounds.put(210, R.drawable.weather_wind_bg);
        weatherBackgrounds.put(211, R.drawable.weather_wind_bg);
        weatherBackgrounds.put(212, R.drawable.weather_wind_bg);
        weatherBackgrounds.put(213, R.drawable.weather_wind_bg);

        weatherBackgrounds.put(300, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(301, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(302, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(303, R.mipmap.bg_shower);
        weatherBackgrounds.put(304, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(305, R.mipmap.bg_light_rain);
        weatherBackgrounds.put(306, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(307, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(308, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(309, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(310, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(311, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(312, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(313, R.drawable.weather_rainy_bg);

        // Only 400–402 have their own snow backgrounds; 403–407 reuse weather_rainy_bg.
        weatherBackgrounds.put(400, R.mipmap.bg_light_snow);
        weatherBackgrounds.put(401, R.mipmap.bg_moderate_snow);
        weatherBackgrounds.put(402, R.mipmap.bg_heavy_snow);
        weatherBackgrounds.put(403, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(404, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(405, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(406, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(407, R.drawable.weather_rainy_bg);

        // 500–501 use bg_fog, 502 uses weather_haze_bg, and 503–508 use weather_sand_bg, so
        // background and color both switch at 503.
        weatherBackgrounds.put(500, R.mipmap.bg_fog);
        weatherBackgrounds.put(501, R.mipmap.bg_fog);
        weatherBackgrounds.put(502, R.drawable.weather_haze_bg);
        weatherBackgrounds.put(503, R.drawable.weather_sand_bg);
        weatherBackgrounds.put(504, R.drawable.weather_sand_bg);
        weatherBackgrounds.put(506, R.drawable.weather_sand_bg);
        weatherBackgrounds.put(507, R.drawable.weather_sand_bg);
        weatherBackgrounds.put(508, R.drawable.weather_sand_bg);

        // 900 and 999 map to weather_sunny_bg, the same ID getWeatherBackground returns for
        // unknown codes.
        weatherBackgrounds.put(900, R.drawable.weather_sunny_bg);
        weatherBackgrounds.put(901, R.drawable.weather_rainy_bg);
        weatherBackgrounds.put(999, R.drawable.weather_sunny_bg);
    }

    /**
     * 根据天气索引，获得对应的主体天气颜色
     *
     * @param key 天气索引
     * @return 天气颜色 ID
     */
    public static int getWeatherColor(int key) {
        // Integer.valueOf boxes the key to match the map's Integer keys. Example: key 305 finds
        // R.color.rain_gray, while 505 or a negative code finds nothing and yields
        // R.color.sunny_blue. The result is a resource ID, not a color value, so callers must
        // resolve it through Resources.
        Integer color = weatherColors.get(Integer.valueOf(key));
        return (color == null) ? R.color.sunny_blue : color.intValue();
    }

    /**
     * 根据天气索引，获得对应的天气图标
     *
     * @param key 天气索引
     * @return 天气图标
     */
    public static char getWeatherIcon(int key) {
        Character icon = weatherIcons.get(Integer.valueOf(key));
        return (icon == null) ? '\ue000' : icon.charValue();
    }

    /**
     * 根据天气索引，获得对应的天气背景
     *
     * @param key 天气索引
     * @return 天气背景 ID
     */
    public static int getWeatherBackground(int key) {
        // Unknown codes fall back to R.drawable.weather_sunny_bg. Known codes may instead return a
        // mipmap ID (key 100 gives R.mipmap.bg_sunny), so callers should treat the result as a
        // generic drawable resource.
        Integer background = weatherBackgrounds.get(Integer.valueOf(key));
        return background == null ? R.drawable.weather_sunny_bg : background.intValue();
    }

    /**
     * 根据时间戳，获得对应的星期名称
     */
    public static String getWeekdayName(long dt) {
        // dt is milliseconds since the epoch, as Date expects. Calendar.getInstance applies the
        // device's default time zone, so the same dt can fall on different weekdays in different
        // zones when it lies near midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(dt));
        String weekday = "";

        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weekday = "";
                break;
            case Calendar.MONDAY:
                weekday = "";
                break;
            case Calendar.TUESDAY:
                weekday = "";
                break;
            case Calendar.WEDNESDAY:
                weekday = "";
                break;
            case Calendar.THURSDAY:
                weekday = "";
                break;
            case Calendar.FRIDAY:
                weekday = "";
                break;
            case Calendar.SATURDAY:
                weekday = "";
                break;
        }

        return weekday;
    }
}
