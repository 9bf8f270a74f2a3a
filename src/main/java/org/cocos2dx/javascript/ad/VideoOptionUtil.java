/*
 * Each call builds a new video option with muting on.
 */
package org.cocos2dx.javascript.ad;

import com.bytedance.msdk.api.TTVideoOption;

/**
 * 插屏广告的视频设置
 */

public class VideoOptionUtil {

    //视频广告静音播放
    public static TTVideoOption getTTVideoOption() {
        return new TTVideoOption.Builder()
                .setMuted(true)
                .build();
    }
}
