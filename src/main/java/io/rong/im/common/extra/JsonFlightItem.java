package io.rong.im.common.extra;

/**
 * 机票全卡片 - 单元
 */
public class JsonFlightItem extends JsonCardItem {

    public String Airline;          // 航空公司
    public String FlightNumber;     // 航班号码
    public String TakeOffTime;      // 起飞时间
    public String LandingTime;      // 降落时间
    /**
     * Numeric fields are boxed, so a missing Price, Share or TransitType reads as null.
     */
    public Integer Price;           // 票价
    public Integer Share;           // 是否为code share
    public String TransitDepot;     // 过境点
    public String TransitTime;      // 过境时间
    public Integer TransitType;     // 过境类型 
    public String FlightClass;      // 艘点等级
    public String TerminalFrom;     // 起飞航站楼
    public String TerminalTo;       // 降落航站楼
    public String Remark;
    public String TakeTime;         // 飞行时间
}
