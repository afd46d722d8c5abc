/*
 * Shows one image in the middle of a 720 by 480 landscape camera and lets the user drag it with a
 * finger. The engine calls onLoadEngine, onLoadResources, onLoadScene and onLoadComplete in that
 * order, so the texture loaded in onLoadResources is ready when onLoadScene uses its size to
 * centre the sprite. The sprite's own touch handler moves it under each touch event.
 */
package com.dortenex.digitalvally.carparking;

import android.widget.Toast;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class TouchDragExample extends BaseExample {
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;

	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;

	private BitmapTextureAtlas mBitmapTextureAtlas;
	private TextureRegion mFaceTextureRegion;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public Engine onLoadEngine() {
		Toast.makeText(this, "Touch & Drag the face!", Toast.LENGTH_LONG).show();

		// The camera shows the scene from (0,0) to (720,480) in scene units.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// true requests full screen, and RatioResolutionPolicy keeps the 3:2 aspect ratio on any
		// display.
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera));
	}

	@Override
	public void onLoadResources() {
		this.mBitmapTextureAtlas = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The base path is static, so it stays set for later asset loads anywhere in the app; here
		// it makes "face_box.png" load from gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.mFaceTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this, "face_box.png",
						0, 0);

		this.mEngine.getTextureManager()
				.loadTexture(this.mBitmapTextureAtlas);
	}

	@Override
	public Scene onLoadScene() {
		// Logs the frame rate while the engine runs.
		this.mEngine.registerUpdateHandler(new FPSLogger());

		final Scene scene = new Scene();
		scene.setBackground(new ColorBackground(0.09804f, 0.6274f, 0.8784f));

		// Integer division centres the unscaled image; for example, a region 32 wide gives (720 -
		// 32) / 2 = 344.
		final int centerX = (CAMERA_WIDTH - this.mFaceTextureRegion.getWidth()) / 2;
		final int centerY = (CAMERA_HEIGHT - this.mFaceTextureRegion.getHeight()) / 2;

		final Sprite face = new Sprite(centerX, centerY, this.mFaceTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// keep the sprite centered under the finger
				setPosition(pSceneTouchEvent.getX() - getWidth() / 2f, pSceneTouchEvent.getY() - getHeight() / 2f);
				// Returning true marks the touch as handled.
				return true;
			}
		};
		
		// Scaling happens around the sprite's centre, so the 4x image stays centred on the
		// computed position.
		face.setScale(4.0f);
		scene.attachChild(face);
		scene.registerTouchArea(face);
		// With binding on, a touch that starts on the face keeps going to it even when the finger
		// moves past its edges, so a fast drag does not lose the sprite.
		scene.setTouchAreaBindingEnabled(true);

		return scene;
	}

	@Override
	public void onLoadComplete() {

	}
}
