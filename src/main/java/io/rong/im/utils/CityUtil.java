/*
 * Builds one fixed catalogue of cities and serves it in two forms: a list of groups for an indexed
 * picker, and a name-to-id lookup. The single instance is created eagerly when the class loads.
 * Its constructor fills the raw list and the id map first, then derives the groups from that raw
 * list, so the order of those two steps matters. Group 0 holds a hand-picked set of cities tagged
 * '#', followed by one group per initial letter in ascending order.
 */
package io.rong.im.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class CityUtil {
    /**
     * Created when the class loads, so both tables are already built before the first getInstants
     * call returns.
     */
    private static CityUtil sInstants = new CityUtil();
    private ArrayList<CityItem> mCitys = new ArrayList<CityItem>();
    /**
     * Group 0 is the popular list; the remaining entries are per-letter groups built by
     * initGroups.
     */
    private ArrayList<ArrayList<CityItem>> mCityGroups = new ArrayList<ArrayList<CityItem>>();
    /**
     * Keyed by both the bare city name and the same name with the 市 suffix, so either form
     * resolves to the same id.
     */
    private HashMap<String,Integer> mCityId = new HashMap<String,Integer>();

    public static CityUtil getInstants(){
        return sInstants;
    }
    private CityUtil(){
        // initRawCity must run first: initGroups reads mCitys and would produce only the popular
        // group if the list were still empty.
        initRawCity();
        initGroups();
    }

    private void initGroups(){
        // Buckets cities by mPy; within a bucket they keep their order from mCitys, e.g. the 'S'
        // bucket lists 深圳, 上海, 苏州, 石家庄, 三亚, 绍兴.
        HashMap<Character,ArrayList<CityItem>> map = new HashMap<Character,ArrayList<CityItem>>();
        for(int i=0; i < mCitys.size(); i++){
            char key = mCitys.get(i).mPy;
            if(!map.containsKey(key)){
                map.put(key, new ArrayList<CityItem>());
            }
            map.get(key).add(mCitys.get(i));
        }
        // Popular cities form the first group, followed by one group per initial letter
        ArrayList<CityItem> hot = new ArrayList<CityItem>();
        // These are new items, separate from the ones in mCitys, tagged '#' instead of a letter;
        // their ids match the raw entries of the same names.
        hot.add(new CityItem(1, "北京", '#'));
        hot.add(new CityItem(2, "深圳", '#'));
        hot.add(new CityItem(3, "广州", '#'));
        hot.add(new CityItem(4, "上海", '#'));
        hot.add(new CityItem(5, "杭州", '#'));
        hot.add(new CityItem(7, "天津", '#'));
        hot.add(new CityItem(11, "南京", '#'));
        hot.add(new CityItem(17, "成都", '#'));
        mCityGroups.add(hot);
        // Keys are boxed Characters, so Arrays.sort uses their natural order: with the current
        // data, B, C, D, F, G, H, J, K, N, Q, S, T, W, X, Z, giving 15 letter groups after the
        // popular one.
        Object[] keys = map.keySet().toArray();
        Arrays.sort(keys);
        for(Object key : keys) {
            mCityGroups.add(map.get(key));
        }
    }

    private void initRawCity(){
        // The third argument is the initial letter used for grouping; a city added here also needs
        // its name entries in mCityId to be found by getIdFromName.
        mCitys.add(new CityItem(1, "北京", 'B'));
        mCitys.add(new CityItem(2, "深圳", 'S'));
        mCitys.add(new CityItem(3, "广州", 'G'));
        mCitys.add(new CityItem(4, "上海", 'S'));
        mCitys.add(new CityItem(5, "杭州", 'H'));
        mCitys.add(new CityItem(7, "天津", 'T'));
        mCitys.add(new CityItem(11, "南京", 'N'));
        mCitys.add(new CityItem(17, "成都", 'C'));
        mCitys.add(new CityItem(18,"重庆",'C'));
        mCitys.add(new CityItem(23,"苏州",'S'));
        mCitys.add(new CityItem(161,"北海",'B'));
        mCitys.add(new CityItem(24,"长沙",'C'));
        mCitys.add(new CityItem(6,"武汉",'W'));
        mCitys.add(new CityItem(36,"佛山",'F'));
        mCitys.add(new CityItem(88,"嘉兴",'J'));
        mCitys.add(new CityItem(32,"厦门",'X'));
        mCitys.add(new CityItem(39,"徐州",'X'));
        mCitys.add(new CityItem(22,"石家庄",'S'));
        mCitys.add(new CityItem(15,"合肥",'H'));
        mCitys.add(new CityItem(34,"福州",'F'));
        mCitys.add(new CityItem(21,"东莞",'D'));
        mCitys.add(new CityItem(12,"济南",'J'));
        mCitys.add(new CityItem(13,"青岛",'Q'));
        mCitys.add(new CityItem(37,"三亚",'S'));
        mCitys.add(new CityItem(133,"惠州",'H'));
        mCitys.add(new CityItem(26,"太原",'T'));
        mCitys.add(new CityItem(10,"西安",'X'));
        mCitys.add(new CityItem(89,"绍兴",'S'));
        mCitys.add(new CityItem(16,"哈尔滨",'H'));
        mCitys.add(new CityItem(45,"常州",'C'));
        mCitys.add(new CityItem(19,"昆明",'K'));
        mCitys.add(new CityItem(9,"郑州",'Z'));
        mCitys.add(new CityItem(84,"珠海",'Z'));
        mCitys.add(new CityItem(20,"宁波",'N'));
        mCitys.add(new CityItem(47,"无锡",'W'));

        // Both name forms must be kept in step with the ids in mCitys; a mismatch would make
        // getIdFromName disagree with CityItem.getId for the same city.
        mCityId.put("北京",1);
        mCityId.put("深圳",2);
        mCityId.put("广州",3);
        mCityId.put("上海",4);
        mCityId.put("杭州",5);
        mCityId.put("天津",7);
        mCityId.put("南京",11);
        mCityId.put("成都",17);
        mCityId.put("重庆",18);
        mCityId.put("苏州",23);
        mCityId.put("北海",161);
        mCityId.put("长沙",24);
        mCityId.put("武汉",6);
        mCityId.put("佛山",36);
        mCityId.put("嘉兴",88);
        mCityId.put("厦门",32);
        mCityId.put("徐州",39);
        mCityId.put("石家庄",22);
        mCityId.put("合肥",15);
        mCityId.put("福州",34);
        mCityId.put("东莞",21);
        mCityId.put("济南",12);
        mCityId.put("青岛",13);
        mCityId.put("三亚",37);
        mCityId.put("惠州",133);
        mCityId.put("太原",26);
        mCityId.put("西安",10);
        mCityId.put("绍兴",89);
        mCityId.put("哈尔滨",16);
        mCityId.put("常州",45);
        mCityId.put("昆明",19);
        mCityId.put("郑州",9);
        mCityId.put("珠海",84);
        mCityId.put("宁波",20);
        mCityId.put("无锡",47);

        mCityId.put("北京市",1);
        mCityId.put("深圳市",2);
        mCityId.put("广州市",3);
        mCityId.put("上海市",4);
        mCityId.put("杭州市",5);
        mCityId.put("天津市",7);
        mCityId.put("南京市",11);
        mCityId.put("成都市",17);
        mCityId.put("重庆市",18);
        mCityId.put("苏州市",23);
        mCityId.put("北海市",161);
        mCityId.put("长沙市",24);
        mCityId.put("武汉市",6);
        mCityId.put("佛山市",36);
        mCityId.put("嘉兴市",88);
        mCityId.put("厦门市",32);
        mCityId.put("徐州市",39);
        mCityId.put("石家庄市",22);
        mCityId.put("合肥市",15);
        mCityId.put("福州市",34);
        mCityId.put("东莞市",21);
        mCityId.put("济南市",12);
        mCityId.put("青岛市",13);
        mCityId.put("三亚市",37);
        mCityId.put("惠州市",133);
        mCityId.put("太原市",26);
        mCityId.put("西安市",10);
        mCityId.put("绍兴市",89);
        mCityId.put("哈尔滨市",16);
        mCityId.put("常州市",45);
        mCityId.put("昆明市",19);
        mCityId.put("郑州市",9);
        mCityId.put("珠海市",84);
        mCityId.put("宁波市",20);
        mCityId.put("无锡市",47);
    }

    /**
     * With the current data this is 16: the popular group plus 15 letter groups.
     */
    public int getGroupCount(){
        return mCityGroups.size();
    }

    /**
     * Index 0 is the popular group; an index outside 0 to getGroupCount()-1 throws
     * IndexOutOfBoundsException. The returned list is the stored one, so changes to it alter later
     * results.
     */
    public ArrayList<CityItem> getGroupAt(int index){
        return mCityGroups.get(index);
    }

    /**
     * Returns the id as decimal text, e.g. "上海市" gives "4"; null, empty and unknown names all give
     * "", so callers cannot tell these cases apart.
     */
    public String getIdFromName(String name){
        if(TextUtils.isEmpty(name)){
            return "";
        }

        if(mCityId.containsKey(name)){
            return String.valueOf(mCityId.get(name));
        }else {
            return "";
        }
    }

    /**
     * Holds one city's id, display name and grouping letter, all set only by the constructor.
     */
    public static class CityItem implements Comparable{
        private int mId;
        private String mText;
        private char mPy;

        public CityItem(int id, String text, char py) {
            this.mId = id;
            this.mText = text;
            this.mPy = py;
        }

        public String getText() {
            return mText;
        }

        public int getId() {
            return mId;
        }

        public char getPy() {
            return mPy;
        }

        @Override
        public int compareTo(Object o) {
            return 0;
        }
    }
}
