/*
 * Application base that adds nothing of its own to BaseApp.
 */
package com.loopeer.android.apps.gofly;

import com.ralmebex.BaseApp;

public class GoFlyBaseApp extends BaseApp {
}
