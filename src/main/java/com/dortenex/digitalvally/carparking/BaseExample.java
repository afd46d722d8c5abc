package com.dortenex.digitalvally.carparking;

import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * The base of the example activities: a game activity on the engine.
 */
public abstract class BaseExample extends BaseGameActivity {
}
