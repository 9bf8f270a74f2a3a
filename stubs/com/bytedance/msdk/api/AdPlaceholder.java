/*
 * Stand-in for the ad mediation SDK (ad service, no network): an ad's view, a solid placeholder of
 * the slot's size with a word on it and, where allowed, a close control. It reports a click, a
 * close and, when onShow is given, the first time it is on screen.
 */
package com.bytedance.msdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdPlaceholder extends FrameLayout {
    private final Runnable onShow;
    private boolean shown = false;

    public AdPlaceholder(Context context, AdSlot adSlot, boolean closable, Runnable onClick, Runnable onClose, Runnable onShow) {
        super(context);
        this.onShow = onShow;
        setLayoutParams(new LayoutParams(adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight()));
        TextView body = new TextView(context);
        body.setText("AD");
        body.setGravity(Gravity.CENTER);
        body.setTextColor(Color.BLACK);
        body.setBackgroundColor(Color.rgb(255, 193, 7));
        body.setOnClickListener(v -> onClick.run());
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (closable) {
            TextView close = new TextView(context);
            close.setText("Close");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.DKGRAY);
            close.setOnClickListener(v -> onClose.run());
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        reportShow();
    }

    // Looked at once the caller has set the visibility it wants.
    private void reportShow() {
        if (onShow != null) {
            post(() -> {
                if (isShown() && !shown) {
                    shown = true;
                    onShow.run();
                }
            });
        }
    }
}
