package com.loopeer.android.apps.gofly.listener;

import com.facebook.drawee.controller.BaseControllerListener;

/**
 * Fresco controller listener; callers override the image events they need.
 */
public class ImageLoadListener extends BaseControllerListener<Object> {
}
