// Stand-in for AndEngine GLES1's org.anddev.andengine.engine.Engine: renders nothing; a started
// engine ticks on the main looper (about 60 times a second) and hands view touches to its scene.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.input.touch.controller.ITouchController;
import org.anddev.andengine.input.touch.controller.SingleTouchController;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine implements View.OnTouchListener, ITouchController.ITouchEventCallback {
	private static final long TICK_MILLISECONDS = 16;

	private final EngineOptions mEngineOptions;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private ITouchController mTouchController;
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;
	private float mSurfaceWidth, mSurfaceHeight;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - mLastTick) / 1000f;
			mLastTick = now;
			mHandler.postDelayed(this, TICK_MILLISECONDS);
			onUpdate(secondsElapsed);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.setTouchController(new SingleTouchController());
	}

	public void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mTick, TICK_MILLISECONDS);
		}
	}

	public void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mTick);
	}

	/** One tick: queued runnables (those queued meanwhile wait for the next), handlers, scene. */
	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (int i = 0; i < this.mUpdateHandlers.size(); i++) {
			this.mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		if (this.mScene != null) {
			this.mScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Queued runnables run on the main thread at a later tick, not on an engine update thread as
	 * in AndEngine.
	 */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	public void setTouchController(final ITouchController pTouchController) {
		this.mTouchController = pTouchController;
		pTouchController.setTouchEventCallback(this);
	}

	/**
	 * Handled at once and returns true even while stopped, and TouchOptions' update-thread flag is
	 * never read; AndEngine's engine returns false while it is not running.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		this.mSurfaceWidth = pView.getWidth();
		this.mSurfaceHeight = pView.getHeight();
		this.mTouchController.onHandleMotionEvent(pMotionEvent);
		return true;
	}

	/** Maps a touch from view pixels to camera coordinates and hands it to the scene. */
	@Override
	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		// No camera HUD gets the touch first, as it does in AndEngine; only the scene receives it.
		final Camera camera = this.getCamera();
		pTouchEvent.set(camera.getMinX() + pTouchEvent.getX() * camera.getWidth() / this.mSurfaceWidth,
				camera.getMinY() + pTouchEvent.getY() * camera.getHeight() / this.mSurfaceHeight);
		return this.mScene != null && this.mScene.onSceneTouchEvent(pTouchEvent);
	}

	public Camera getCamera() {
		return this.mEngineOptions.getCamera();
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	/**
	 * Always present here; AndEngine throws IllegalStateException unless
	 * EngineOptions.setNeedsMusic(true) was set.
	 */
	public MusicManager getMusicManager() {
		return this.mMusicManager;
	}
}
