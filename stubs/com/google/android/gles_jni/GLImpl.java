/*
 * Stand-in for Android's GLImpl, for running the Android launcher under Robolectric on a host JVM:
 * Android's own loads a native GL library that the host lacks. EGL10.EGL_NO_CONTEXT builds one;
 * no GL call is ever made on it.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.opengles.GL;

public class GLImpl implements GL {
}
