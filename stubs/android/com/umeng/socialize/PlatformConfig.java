// Stand-in for the Umeng share SDK: the app keys of the share platforms (logged only).
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
        UMShareAPI.log("PlatformConfig weixin appId=" + appId);
    }

    public static void setQQZone(String appId, String appKey) {
        UMShareAPI.log("PlatformConfig qq appId=" + appId);
    }
}
