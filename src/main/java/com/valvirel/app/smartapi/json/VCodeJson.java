package com.valvirel.app.smartapi.json;

/**
 * Json：验证码
 */
public class VCodeJson extends JsonBase {
}
