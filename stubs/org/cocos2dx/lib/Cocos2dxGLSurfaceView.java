/*
 * Stand-in for the Cocos2d-x engine's game view, which no registry serves. Nothing is rendered.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Extends SurfaceView, while the engine's view extends GLSurfaceView.
 */
public class Cocos2dxGLSurfaceView extends SurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
