// Stand-in for AndEngine GLES1's org.anddev.andengine.ui.activity.BaseSplashActivity: shows the
// splash source as a sprite scaled from getSplashScaleFrom() to 1 over the splash duration, then
// starts the follow-up activity and finishes.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public abstract class BaseSplashActivity extends BaseGameActivity {
	private IBitmapTextureAtlasSource mSplashTextureAtlasSource;

	protected abstract ScreenOrientation getScreenOrientation();

	protected abstract IBitmapTextureAtlasSource onGetSplashTextureAtlasSource();

	protected abstract float getSplashDuration();

	protected abstract Class<? extends Activity> getFollowUpActivity();

	protected float getSplashScaleFrom() {
		return 1;
	}

	@Override
	public Engine onLoadEngine() {
		this.mSplashTextureAtlasSource = this.onGetSplashTextureAtlasSource();
		final int width = this.mSplashTextureAtlasSource.getWidth();
		final int height = this.mSplashTextureAtlasSource.getHeight();
		// Camera and resolution policy are fixed here; AndEngine builds them through overridable
		// getSplashCamera and getSplashResolutionPolicy hooks.
		return new Engine(new EngineOptions(true, this.getScreenOrientation(), new RatioResolutionPolicy(width, height),
				new Camera(0, 0, width, height)));
	}

	/**
	 * Empty in this stub; AndEngine loads the splash source into a texture atlas here.
	 */
	@Override
	public void onLoadResources() {
	}

	@Override
	public Scene onLoadScene() {
		final Scene scene = new Scene();
		final Sprite splash = new Sprite(0, 0, new TextureRegion(this.mSplashTextureAtlasSource.getWidth(), this.mSplashTextureAtlasSource.getHeight()));
		splash.setScale(this.getSplashScaleFrom());
		// Always scales to 1, where AndEngine scales to getSplashScaleTo().
		splash.registerEntityModifier(new ScaleModifier(this.getSplashDuration(), this.getSplashScaleFrom(), 1));
		scene.attachChild(splash);
		return scene;
	}

	@Override
	public void onLoadComplete() {
		this.mEngine.registerUpdateHandler(new TimerHandler(this.getSplashDuration(), new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				BaseSplashActivity.this.startActivity(new Intent(BaseSplashActivity.this, BaseSplashActivity.this.getFollowUpActivity()));
				BaseSplashActivity.this.finish();
			}
		}));
	}
}
