/*
 * Stand-in for the cocos2d-x engine's Java layer, which is not part of this project and is not
 * rebuilt here. It holds only what PlaneWar3CM uses: start-up calls onCreateView() and shows the
 * returned view, and getContext() gives the running activity.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

    private static Context sContext = null;

    public static Context getContext() {
        return sContext;
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        // Shown bare here, whereas the engine's activity wraps the view and sets its renderer.
        setContentView(onCreateView());
    }
}
