/*
 * Sends analytics events through MobclickAgent. Each method builds a one-entry map under the key
 * "name" and posts it with an event id. Several methods share the "Login" id and differ only in
 * that value. The onEventValue calls also attach an integer duration.
 */
package com.valvirel.genius.hash;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟事件统计
 */
public final class UmengEvents {

  /**
   * 查看引导页
   */
  public static void trackWelcome(final Context context, final int duration) {
    Map<String, String> map = new HashMap<>();
    map.put("name", "查看");
    // onEventValue records the duration as the event's numeric value alongside the name attribute.
    MobclickAgent.onEventValue(context, "Welcome", map, duration);
  }

  /**
   * 登录页 - 获取验证码
   *
   * @param context Context
   */
  public static void trackLoginCodeRequest(final Context context) {
    Map<String, String> map = new HashMap<>();
    map.put("name", "获取验证码");
    MobclickAgent.onEvent(context, "Login", map);
  }

  /**
   * 登录页 - 验证手机
   *
   * @param context Context
   */
  public static void trackPhoneVerify(final Context context) {
    Map<String, String> map = new HashMap<>();
    map.put("name", "验证手机");
    MobclickAgent.onEvent(context, "Login", map);
  }


  /**
   * 登录页 - 查看用户协议
   *
   * @param context Context
   */
  public static void trackUserAgreementView(final Context context) {
    Map<String, String> map = new HashMap<>();
    map.put("name", "查看用户协议");
    MobclickAgent.onEvent(context, "Login", map);
  }

  /**
   * 图片 - 发送
   */
  public static void trackImageSend(final Context context) {
    Map<String, String> map = new HashMap<>();
    map.put("name", "发送");
    MobclickAgent.onEvent(context, "Image", map);
  }


  /**
   * 主菜单项
   *
   * @param context  Context
   * @param menuName 名称
   */
  public static void trackMenu(final Context context, final String menuName) {
    Map<String, String> map = new HashMap<>();
    // The caller's menu name is sent as-is, so each distinct string shows up as its own attribute
    // value.
    map.put("name", menuName);
    MobclickAgent.onEvent(context, "Menu", map);
  }

  /**
   * 追踪时长
   * @param context  Context
   * @param duration 时长
   * @param pageName 名称
   */
  public static void trackDuration(final Context context, final int duration, String pageName) {
    Map<String, String> paramMap = new HashMap<>();
    paramMap.put("name", pageName);
    // Pages are told apart by the name attribute within the single "Duration" event.
    MobclickAgent.onEventValue(context, "Duration", paramMap, duration);
  }
}
