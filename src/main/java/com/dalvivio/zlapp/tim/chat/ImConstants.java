package com.dalvivio.zlapp.tim.chat;

/**
 * 腾讯云 IM 应用配置常量
 * 请替换为您在 IM 开发者平台上创建的实际参数
 */
public class ImConstants {

  /**
   * Both IDs go to TIMSdkConfig at init; sdkAppId must match the IM console app.
   */
  public static final int sdkAppId = 0;
  public static final String accountType = "YOUR_ACCOUNT_TYPE";
  public static final int bizId = 792;
}
