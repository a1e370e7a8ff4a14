/*
 * Stand-in for Android's EGLContext, for running the Android launcher under Robolectric on a host
 * JVM: Android's own reaches a native EGL library that the host lacks. getEGL answers an EGL that
 * reports success and one config, so libGDX's Android backend can build its view; no GL context
 * is ever made.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {

	public static EGL getEGL() {
		return (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(), new Class<?>[] {EGL11.class},
				(proxy, method, args) -> {
					if (method.getName().equals("eglChooseConfig")) {
						((int[]) args[4])[0] = 1;
					}
					return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
				});
	}

	public abstract GL getGL();
}
