// Stand-in for Android's native EGL context (com.google.android.gles_jni.EGLContextImpl in android-all), whose
// constructor builds the native GLImpl; EGL10's constants build one. It holds no GL. Test scope only; it must
// come ahead of android-all on the classpath.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
