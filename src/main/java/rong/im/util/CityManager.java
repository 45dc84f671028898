/*
 * Singleton holding city data: a built-in list of cities with ids and letter tags, a name-to-id
 * map seeded with the same pairs, and letter groups that only loadCities fills. CityListCallback
 * writes the groups and map directly, as they are package-visible; callers read groups through
 * getGroupCount and getCityGroup and resolve names through getCityId. Until a load succeeds there
 * are no groups, though getCityId already answers for the built-in names.
 */
package rong.im.util;

import android.text.TextUtils;

import com.valvirel.app.smartapi.SmartApiClient;

import java.util.ArrayList;
import java.util.HashMap;

public final class CityManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static CityManager instance = new CityManager();
    /**
     * Fixed list built by the constructor; getGroupCount and getCityGroup read groupedCities
     * instead.
     */
    private ArrayList<City> cities = new ArrayList<>();
    /**
     * One inner list per letter group, in response order; empty until a successful load.
     */
    ArrayList<ArrayList<City>> groupedCities = new ArrayList<>();
    /**
     * City name to id; seeded by the constructor and extended by each successful load.
     */
    HashMap<String, Integer> cityIdMap = new HashMap<>();

    /**
     * Each city gets a one-letter tag, e.g. 北京 with id 1 under 'B'; the map below repeats the same
     * 35 name and id pairs.
     */
    private CityManager() {
        this.cities.add(new City(1, "北京", 'B'));
        this.cities.add(new City(2, "深圳", 'S'));
        this.cities.add(new City(3, "广州", 'G'));
        this.cities.add(new City(4, "上海", 'S'));
        this.cities.add(new City(5, "杭州", 'H'));
        this.cities.add(new City(7, "天津", 'T'));
        this.cities.add(new City(11, "南京", 'N'));
        this.cities.add(new City(17, "成都", 'C'));
        this.cities.add(new City(18, "重庆", 'C'));
        this.cities.add(new City(23, "苏州", 'S'));
        this.cities.add(new City(161, "北海", 'B'));
        this.cities.add(new City(24, "长沙", 'C'));
        this.cities.add(new City(6, "武汉", 'W'));
        this.cities.add(new City(36, "佛山", 'F'));
        this.cities.add(new City(88, "嘉兴", 'J'));
        this.cities.add(new City(32, "厦门", 'X'));
        this.cities.add(new City(39, "徐州", 'X'));
        this.cities.add(new City(22, "石家庄", 'S'));
        this.cities.add(new City(15, "合肥", 'H'));
        this.cities.add(new City(34, "福州", 'F'));
        this.cities.add(new City(21, "东莞", 'D'));
        this.cities.add(new City(12, "济南", 'J'));
        this.cities.add(new City(13, "青岛", 'Q'));
        this.cities.add(new City(37, "三亚", 'S'));
        this.cities.add(new City(133, "惠州", 'H'));
        this.cities.add(new City(26, "太原", 'T'));
        this.cities.add(new City(10, "西安", 'X'));
        this.cities.add(new City(89, "绍兴", 'S'));
        this.cities.add(new City(16, "哈尔滨", 'H'));
        this.cities.add(new City(45, "常州", 'C'));
        this.cities.add(new City(19, "昆明", 'K'));
        this.cities.add(new City(9, "郑州", 'Z'));
        this.cities.add(new City(84, "珠海", 'Z'));
        this.cities.add(new City(20, "宁波", 'N'));
        this.cities.add(new City(47, "无锡", 'W'));
        this.cityIdMap.put("北京", Integer.valueOf(1));
        this.cityIdMap.put("深圳", Integer.valueOf(2));
        this.cityIdMap.put("广州", Integer.valueOf(3));
        this.cityIdMap.put("上海", Integer.valueOf(4));
        this.cityIdMap.put("杭州", Integer.valueOf(5));
        this.cityIdMap.put("天津", Integer.valueOf(7));
        this.cityIdMap.put("南京", Integer.valueOf(11));
        this.cityIdMap.put("成都", Integer.valueOf(17));
        this.cityIdMap.put("重庆", Integer.valueOf(18));
        this.cityIdMap.put("苏州", Integer.valueOf(23));
        this.cityIdMap.put("北海", Integer.valueOf(161));
        this.cityIdMap.put("长沙", Integer.valueOf(24));
        this.cityIdMap.put("武汉", Integer.valueOf(6));
        this.cityIdMap.put("佛山", Integer.valueOf(36));
        this.cityIdMap.put("嘉兴", Integer.valueOf(88));
        this.cityIdMap.put("厦门", Integer.valueOf(32));
        this.cityIdMap.put("徐州", Integer.valueOf(39));
        this.cityIdMap.put("石家庄", Integer.valueOf(22));
        this.cityIdMap.put("合肥", Integer.valueOf(15));
        this.cityIdMap.put("福州", Integer.valueOf(34));
        this.cityIdMap.put("东莞", Integer.valueOf(21));
        this.cityIdMap.put("济南", Integer.valueOf(12));
        this.cityIdMap.put("青岛", Integer.valueOf(13));
        this.cityIdMap.put("三亚", Integer.valueOf(37));
        this.cityIdMap.put("惠州", Integer.valueOf(133));
        this.cityIdMap.put("太原", Integer.valueOf(26));
        this.cityIdMap.put("西安", Integer.valueOf(10));
        this.cityIdMap.put("绍兴", Integer.valueOf(89));
        this.cityIdMap.put("哈尔滨", Integer.valueOf(16));
        this.cityIdMap.put("常州", Integer.valueOf(45));
        this.cityIdMap.put("昆明", Integer.valueOf(19));
        this.cityIdMap.put("郑州", Integer.valueOf(9));
        this.cityIdMap.put("珠海", Integer.valueOf(84));
        this.cityIdMap.put("宁波", Integer.valueOf(20));
        this.cityIdMap.put("无锡", Integer.valueOf(47));
    }

    public static CityManager getInstance() {
        return instance;
    }

    /**
     * Zero until a load succeeds, since only CityListCallback fills the groups.
     */
    public final int getGroupCount() {
        return this.groupedCities.size();
    }

    /**
     * Returns the stored inner list itself; an index outside 0 to getGroupCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public final ArrayList<City> getCityGroup(int index) {
        return this.groupedCities.get(index);
    }

    /**
     * Gives the id as a decimal string, e.g. "上海" gives "4", and an empty string for a null, empty
     * or unknown name.
     */
    public final String getCityId(String cityName) {
        return TextUtils.isEmpty(cityName) ? "" : (this.cityIdMap.containsKey(cityName) ? String.valueOf(this.cityIdMap.get(cityName)) : "");
    }

    /**
     * The groups and id map change only when CityListCallback runs with error code zero; on
     * failure CityErrorCallback just logs, so earlier data stays.
     */
    public final void loadCities() {
        SmartApiClient.getInstanceOrNull().getCityList(new CityListCallback(this), new CityErrorCallback(this));
    }

    /**
     * Holds a city's id, name and group tag; the fields have no setters, so a City never changes
     * after construction.
     */
    public static final class City implements Comparable {
        private int id;
        private String name;
        private String tag;

        /**
         * The char tag is stored as a one-character string, matching the String constructor.
         */
        public City(int id, String name, char tag) {
            this.id = id;
            this.name = name;
            this.tag = String.valueOf(tag);
        }

        public City(int id, String name, String tag) {
            this.id = id;
            this.name = name;
            this.tag = tag;
        }

        public final String getName() {
            return this.name;
        }

        public final int getId() {
            return this.id;
        }

        public final String getTag() {
            return this.tag;
        }

        /**
         * Every pair compares equal, so a stable sort leaves a City list in its current order.
         */
        @Override
        public final int compareTo(Object another) {
            return 0;
        }
    }
}
