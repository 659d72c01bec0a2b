package com.loopeer.android.apps.gofly;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: with no Android native libraries (see ShadowSoLoader) Fresco's native memory
 * and codecs do nothing, so images never arrive; Fresco is started with its Java ones instead
 * (registered in robolectric.properties).
 */
@Implements(Fresco.class)
public class ShadowFresco {

    @Implementation
    protected static void initialize(Context context) {
        Fresco.initialize(context, ImagePipelineConfig.newBuilder(context)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }
}
