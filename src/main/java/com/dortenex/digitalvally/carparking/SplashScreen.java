/*
 * Shows a splash image from the assets in landscape, growing from double size, for four seconds,
 * and then opens the main menu activity.
 */
package com.dortenex.digitalvally.carparking;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

//splash screen

public class SplashScreen extends BaseSplashActivity {

	@Override
	protected IBitmapTextureAtlasSource onGetSplashTextureAtlasSource() {
		return new AssetBitmapTextureAtlasSource(this,"gfx/car1/splash_screen.png");
	}
	
	@Override
	protected float getSplashScaleFrom() {
		return 2;
	}
	  
	@Override
	protected float getSplashDuration(){
		return 4;}
	
	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
	// Asks for a garbage collection during the hand-over; the VM may ignore the request.
	System.gc();
		//Starting of the next activity
		return mainmenu.class;
	}
	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.LANDSCAPE; 
	} 
	 
}
