/*
 * Converts dp to whole pixels by screen density.
 */
package org.cocos2dx.javascript;

import android.content.Context;

public class UIUtils {

    //dp转px，按屏幕密度换算
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 is 27.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
