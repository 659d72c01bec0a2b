package com.loopeer.android.apps.gofly;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;

/**
 * The host's part: Retrofit knows Android by the VM's name, which Robolectric's JVM does not
 * carry, and would then answer Call callbacks on OkHttp's threads; this makes it take its
 * Android platform, which answers them on the main thread as on a device (registered in
 * robolectric.properties).
 */
@Implements(className = "retrofit2.Platform")
public class ShadowRetrofitPlatform {

    @Implementation
    protected static Object findPlatform() throws ReflectiveOperationException {
        Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        return android.newInstance();
    }
}
