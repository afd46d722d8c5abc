/*
 * Runs one level of a top-down parking game on an AndEngine scene backed by a Box2D world with no
 * gravity, with ad views placed over the render surface. The engine lifecycle calls onLoadEngine,
 * onLoadResources and onLoadScene in turn, and onLoadScene posts buildlevel to the update thread;
 * buildlevel reads a level XML asset and places the walls, obstacles, player car and dashboard
 * controls. On every frame the update handler pushes and steers the car from engineSpeed and
 * steeringAngle, which the on-screen controls set. The contact listener counts crashes and detects
 * the exit; after 1.5 s, livesout destroys every body and foulfunc or Levelcompletion shows an
 * overlay whose buttons rebuild a level or open the main menu.
 */
package com.dortenex.digitalvally.carparking;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import collision.MultiTouch;
import collision.MultiTouchController;
import collision.MultiTouchException;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.BoundCamera;
import org.anddev.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.anddev.andengine.engine.camera.hud.controls.BaseOnScreenControl;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.WakeLockOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Gameactivity extends BaseGameActivity {

	/**
	 * Full-screen ad; loadAd and show are always called from the UI thread through runOnUiThread,
	 * except in the resume, pause and back-press callbacks, which already run there.
	 */
	private InterstitialAd interstitial;
	AdView adView;

	/**
	 * Gear chosen with the forward and reverse sprites: true makes the velocity control drive at
	 * +HORSEPOWERS, false at -HORSEPOWERS. buildlevel does not reset it, so it carries across
	 * levels.
	 */
	Boolean gearflag = false;
	/**
	 * Music on or off; read when buildlevel starts the music, when the sound meter toggles it and
	 * on game resume and pause, and it also selects the sound meter tile (1 on, 0 off).
	 */
	Boolean soundflag = true;

	/**
	 * Cleared by every contact start and set back by the next buildlevel, which restores
	 * mLevelcompletionflag only if this flag was already true.
	 */
	Boolean checkflage = true;
	Boolean mLevelcompletionflag = true;
	/**
	 * While true, crashes into "body" bodies are counted; the third crash sets it false so later
	 * contacts are ignored until retry sets it true again.
	 */
	Boolean mcontactflag = true;
	/**
	 * While true, touching an "out" body finishes the level; cleared on the first such contact so
	 * the finish runs once, and reset by the next button.
	 */
	Boolean mcontactexitflag = true;
	/**
	 * True until the first throttle movement after a level starts; that movement plays the
	 * ignition sound once and removes the blinking car-active sprite.
	 */
	Boolean engineflag = true;

	Sprite dashboard;
	Sprite forward;
	Sprite reverse;
	Sprite Brakesprite;
	Sprite mFoulSprite;
	Sprite levelcomplete;
	Sprite policecar;

	int CAMERA_WIDTH;
	int CAMERA_HEIGHT;
	int y1;
	/**
	 * Crashes so far in the current run, 0 to 2; it picks the damage meter tile, which is always
	 * one more than its old value.
	 */
	int DamageCount;
	/**
	 * Zero-based index into level for the level being played; the next button advances it and
	 * retry rebuilds the same entry.
	 */
	int mCurrentLevel;
	int levels;
	int mYforExit;
	int mYforcar;
	int mXforExit;
	int mXforcar;

	EngineOptions engineOptions;

	private String mlevellight;

	private Sprite car;
	private Sprite car2;
	private Document doc;
	private Element e;
	private BoundCamera cameraBound;
	private Scene mScene;
	private Music sirenSound;
	private Music completeSound;
	private Music ignitionSound;
	private PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary2;
	private PhysicsWorld levelWorldPhysics;
	private NodeList nl;
	private PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary;
	private Font mFont;
	private Body rightRearWheel;
	private Body rightWheel;
	private Body leftRearWheel;
	private Body leftWheel;
	private XMLParser parser;
	private TextureRegion mPartReg;
	private Cars regions;
	private TextureRegion mCarTextutereregion;
	private Music crashsound;
	private TextureRegion mWheelTextureRegion;
	private TextureRegion exitregion2;
	private TextureRegion exitregion;
	private TextureRegion background;
	private TextureRegion policecarregion;

	TextureRegion dashboardregion;
	TextureRegion mSteeringRegion;
	TextureRegion m_Torso1;
	TextureRegion m_Head;
	TextureRegion mFoulRegion;
	TextureRegion mBrakeregion;
	TextureRegion levelcomleteregion;
	TextureRegion forwardregion;
	TextureRegion reverseregion;
	TextureRegion settingregion;
	TextureRegion accelratoregion;

	/**
	 * Two frames in one row, cycled by mCarActive.animate to blink over the car until the engine
	 * starts.
	 */
	TiledTextureRegion mCarActiveregion;
	/**
	 * Two columns by three rows: column 0 is the normal look and column 1 the pressed look; row 0
	 * is main menu, row 1 next and row 2 retry, as the setCurrentTileIndex calls show.
	 */
	TiledTextureRegion mChildmenuRegion;
	TiledTextureRegion damagemeteregion;
	TiledTextureRegion levelbtnregion;
	TiledTextureRegion soundmeteregion;

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	RevoluteJoint leftJoint;
	RevoluteJoint rightJoint;
	Sprite wheelfacerr;
	Sprite wheelfacelr;

	// ---------------------------------------------
	// MEMBERS
	// ---------------------------------------------
	AnalogOnScreenControl velocityOnScreenControl;
	private TextureRegion mOnScreenControlBaseTextureRegion;
	private TextureRegion mOnScreenControlKnobTextureRegion;
	private TextureRegion mOnScreenControlKnobTextureRegionsteering;
	Sprite mSteeringwheel;
	Boxes mRegions;
	
	BackgroundSound mBackgroundSound;

	AnimatedSprite mCarActive;
	AnimatedSprite damagemeter;
	AnimatedSprite soundmeter;
	AnimatedSprite retry;
	AnimatedSprite mRetry;
	AnimatedSprite next;
	Sprite exit, exit2;

	AnimatedSprite mMainMenu;

	float targetcarx, targetcary;

	Body TargetCarBody;

	// Makes the car static; run on the update thread, since the world ignores it inside a step.
	private final Runnable freezecar = new Runnable() {

		@Override
		public void run() {
			TargetCarBody.setType(BodyDef.BodyType.StaticBody);
		}

	};

	/**
	 * Tag names read from each level XML element through XMLParser.getValue.
	 */
	final static String SPRIT_NAME = "mSpriteName";
	final static String TEXTURE_IMAGE = "mTextureImage";
	final static String TEXTURE_HIGHT = "mTextureHight";
	final static String TEXTURE_WIDTH = "mTextureWidth";
	final static String BODY_XML = "mBodyXml";
	final static String ROTATION_ANGLE = "mRotationAngle";
	final static String LIGHTS = "mlevellight";
	/**
	 * Tag of the level elements; the first one also carries the light texture, exit and car start
	 * values.
	 */
	final static String LEVEL = "body";
	final static String XFOREXIT = "mXforExit";
	final static String YFOREXIT = "mYforExit";
	final static String XFORCAR = "mXforcar";
	final static String YFORCAR = "mYforcar";
	final static String X_VALUE = "X";
	final static String Y_VALUE = "Y";

	Sprite accelrator;
	Sprite settingsprite;

	/**
	 * Level assets read by readXml from the "level/" asset folder, indexed by mCurrentLevel; the
	 * intent extra "car" picks one of them from 1 to 20.
	 */
	String[] level = { "level1.txt", "level2.txt", "level3.txt", "level4.txt",
			"level5.txt", "level6.txt", "level7.txt", "level8.txt",
			"level9.txt", "level10.txt", "level11.txt", "level12.txt",
			"level13.txt", "level14.txt", "level15.txt", "level16.txt",
			"level17.txt", "level18.txt", "level19.txt", "level20.txt" };

	FixtureDef fixtureDef = new FixtureDef();
	private myUpdateHandler upHand = new myUpdateHandler();
	/**
	 * Force scale applied along the front wheels' axis each frame: 0 when the control is centred
	 * or while the ignition sound plays, otherwise +60 or -60.
	 */
	int engineSpeed = 0;

	public static final FixtureDef ONLY_WALL_FIXTURE_DEF = PhysicsFactory
			.createFixtureDef(1, 0.2f, 1);

	private String sirenSoundPath = "police_siren.mp3";
	float preUpdates = 0;

	CountDownTimer countdown2;
	CountDownTimer countdown;

	ChangeableText mLaptime;// laptime

	/**
	 * Gain of the steering motor: the motor speed is this times the gap between target and current
	 * joint angle.
	 */
	double STEER_SPEED = 1.5;
	/**
	 * Target front-wheel joint angle in radians for a full turn; steeringAngle is set to +1, -1 or
	 * 0.
	 */
	int MAX_STEER_ANGLE = 1;
	float SIDEWAYS_FRICTION_FORCE = 5;
	int HORSEPOWERS = 60;
	int steeringAngle = 0;

	// ---------------------------------------------
	// METHODS
	// ---------------------------------------------

	@Override
	public Engine onLoadEngine() {
		// The ad unit id comes from the string resources; the same id is given to the banner in
		// onSetContentView.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources()
				.getString(R.string.ad_unit_id));
		adView = new AdView(this);

		// A one-second timer in onLoadScene calls show again after this first load and show.
		runOnUiThread(new Runnable() {
			public void run() {
				// Display an interstitial ad
				interstitial.loadAd(new AdRequest.Builder()
						.build());
				interstitial.show();
			}
		});

		// Default fixture settings: density 1, friction 0.3 and full bounce (restitution 1).
		fixtureDef.density = 1f;
		fixtureDef.friction = 0.3f;
		fixtureDef.restitution = 1;

		// ---------------------------------------------
		// CREATE CAMERA
		// ---------------------------------------------
		CAMERA_WIDTH = 800;
		CAMERA_HEIGHT = 480;

		// Fixed 800 x 480 view; all sprite coordinates in this class are in this space, and bounds
		// are off so the camera is never clamped.
		cameraBound = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		cameraBound.setBoundsEnabled(false);

		// ---------------------------------------------
		// CREATE ENGINE OPTIONS
		// ---------------------------------------------

		engineOptions = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), cameraBound)
				.setNeedsMusic(true).setWakeLockOptions(WakeLockOptions.SCREEN_ON);

		// Touch events are handled on the update thread, the same thread that steps the physics
		// world, so touch handlers and physics never run at the same time.
		engineOptions.getTouchOptions().setRunOnUpdateThread(true);
		engineOptions.setNeedsMusic(true);
		engineOptions.setNeedsSound(true);

		mEngine = new Engine(engineOptions);
		// ---------------------------------------------
		// ENABLE MULTI TOUCH
		// ---------------------------------------------
		try {
			// With multi-touch the player can steer and work the throttle together; otherwise a
			// toast explains that only single touch is used.
			if (MultiTouch.isSupported(this)) {
				mEngine.setTouchController(new MultiTouchController());
				MultiTouch.isSupportedDistinct(this);
			} else {
				Toast.makeText(
						this,
						"Sorry your device does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)\n\nControls are placed at different vertical locations.",
						Toast.LENGTH_LONG).show();
			}
		} catch (MultiTouchException e) {
			Toast.makeText(
					this,
					"Sorry your Android Version does NOT support MultiTouch!\n\n(Falling back to SingleTouch.)\n\nControls are placed at different vertical locations.",
					Toast.LENGTH_LONG).show();
		}
		return mEngine;
	}

	@Override
	public void onLoadResources() {
		// The menu's "gfx/" base path is global; this activity's asset paths are complete.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		// Boxes and Cars load texture regions from asset paths at the given atlas size and load
		// them into mEngine; Cars also builds physics bodies in buildlevel.
		mRegions = new Boxes(this);
		mBackgroundSound = new BackgroundSound();
		regions = new Cars(this);
		mSteeringRegion = regions.textureregion("gfx/car1/hondawheel.png", 1024, 1024,
				mEngine);
		mFoulRegion = mRegions.textureregion("gfx/car1/foul.png", 1024, 1024,
				mEngine);
		mBrakeregion = mRegions.textureregion("gfx/car1/brake.png", 1024, 1024,
				mEngine);
		forwardregion = mRegions.textureregion("gfx/car1/forward.png", 1024, 1024,
				mEngine);
		reverseregion = mRegions.textureregion("gfx/car1/reverse.png", 1024, 1024,
				mEngine);
		settingregion = mRegions.textureregion("gfx/car1/settingslide.png", 1024,
				1024, mEngine);
		accelratoregion = mRegions.textureregion("gfx/car1/accelrator.png", 1024,
				1024, mEngine);
		dashboardregion = mRegions.textureregion("gfx/car1/dashboard.png", 1024,
				1024, mEngine);
		levelcomleteregion = mRegions.textureregion("gfx/car1/levelcomplete.png",
				1024, 1024, mEngine);
		// Tiled regions take the column count, then the row count; for example, num.png is 2
		// columns by 20 rows, one row per level.
		mChildmenuRegion = mRegions.tiletextureregion(
				"gfx/car1/secondry_btns.png", 1024, 1024, 2, 3, mEngine);
		mCarActiveregion = mRegions.tiletextureregion("gfx/car1/caractive.png",
				512, 512, 2, 1, mEngine);
		damagemeteregion = mRegions.tiletextureregion("gfx/car1/damagemtr.png",
				1024, 1024, 3, 1, mEngine);
		soundmeteregion = mRegions.tiletextureregion("gfx/car1/soundmtr.png",
				1024, 1024, 2, 1, mEngine);
		levelbtnregion = mRegions.tiletextureregion("gfx/car1/num.png", 1024,
				1024, 2, 20, mEngine);

		/* Load the Font */
		final BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = new Font(mFontTexture, Typeface.create(Typeface.DEFAULT,
				Typeface.BOLD), 24, true, Color.WHITE);
		mEngine.getTextureManager().loadTexture(mFontTexture);
		this.getFontManager().loadFont(mFont);

		// All four sounds load in one try block, so a failure in any load skips the loads after it
		// and leaves those fields null; the exception is discarded.
		try {
			this.sirenSound = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "sfx/"
							+ this.sirenSoundPath);
			sirenSound.setLooping(false);

			sirenSound.setVolume(.5f);
			completeSound = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this,
					"sfx/mission_complete.mp3");

			completeSound.setLooping(false);
			completeSound.setVolume(.5f);

			ignitionSound = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this,
					"sfx/car-ignition-2.mp3");

			ignitionSound.setLooping(false);
			ignitionSound.setVolume(.5f);

			crashsound = MusicFactory.createMusicFromAsset(
					this.mEngine.getMusicManager(), this, "sfx/crash.mp3");

			crashsound.setLooping(false);
			crashsound.setVolume(.5f);

		} catch (Exception e) {
		}

		this.mOnScreenControlBaseTextureRegion = mRegions.textureregion(
				"gfx/car1/onscreen_control_base.png", 256, 128, mEngine);
		this.mOnScreenControlKnobTextureRegion = mRegions.textureregion(
				"gfx/car1/onscreen_control_knob.png", 256, 128, mEngine);
		mOnScreenControlKnobTextureRegionsteering = mRegions.textureregion(
				"gfx/car1/steering.png", 256, 128, mEngine);

		// Vertical position that would put the control base flush with the bottom edge: 480 minus
		// the base texture height.
		y1 = CAMERA_HEIGHT - this.mOnScreenControlBaseTextureRegion.getHeight();

		mCarTextutereregion = mRegions.textureregion("gfx/car1/car.png", 256, 256,
				mEngine);
		policecarregion = mRegions.textureregion("gfx/car1/police.png", 256, 128,
				mEngine);

		// Shape files for the player car and its tyres; creatcarfunc asks them for the shapes
		// named "car" and "tire".
		gamePhysicsEditorShapeLibrary = new PhysicsEditorShapeLibrary();
		gamePhysicsEditorShapeLibrary2 = new PhysicsEditorShapeLibrary();
		gamePhysicsEditorShapeLibrary.open(this, "gfx/car1/car1.xml");
		gamePhysicsEditorShapeLibrary2.open(this, "gfx/car1/tire.xml");

		exitregion = mRegions.textureregion("gfx/car1/exit.png", 128, 128,
				mEngine);
		exitregion2 = mRegions.textureregion("gfx/car1/exit2.png", 128, 128,
				mEngine);
		mWheelTextureRegion = mRegions.textureregion(
				"gfx/car1/tire.png", 64, 64, mEngine);

	}

	/**
	 * Keeps only the part of a body's velocity that lies along one of its own axes, taken from
	 * entries 4 and 5 of the transform values, and drops the part across it. With a unit axis (0,
	 * 1) and velocity (3, 4), the dot product is 4 and the new velocity is (0, 4). The update
	 * handler calls it on all four wheels every frame, so the wheels roll along that axis instead
	 * of sliding across it. The same axis is the direction the front wheels are pushed.
	 */
	void killOrthogonalVelocity(Body targetBody) {
		Vector2 localPoint = new Vector2(0, 0);
		Vector2 velocity = targetBody.getLinearVelocityFromLocalPoint(localPoint);

		Vector2 sidewaysAxis = new Vector2(targetBody.getTransform().vals[4],
				targetBody.getTransform().vals[5]);
		// The projection assumes a unit-length axis; the result replaces the body's whole linear
		// velocity.
		sidewaysAxis.mul(velocity.dot(sidewaysAxis));
		targetBody.setLinearVelocity(sidewaysAxis);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public Scene onLoadScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());
		mScene = new Scene();
		// Zero gravity because the level is seen from above; the second argument turns body
		// sleeping off.
		levelWorldPhysics = new PhysicsWorld(new Vector2(0, 0), false);

		// Box2D calls these methods during the world step, while the world is locked, so bodies
		// are never changed or destroyed here directly. The freeze is posted to the update thread
		// and the teardown waits for a 1.5 s timer.
		levelWorldPhysics.setContactListener(new ContactListener() {

			@Override
			public void preSolve(final Contact contact,
					final Manifold oldManifold) {

			}

			@Override
			public void postSolve(final Contact contact,
					final ContactImpulse impulse) {

			}

			@Override
			public void endContact(final Contact contact) {

			}

			@Override
			public void beginContact(final Contact contact) {
				// Runs for every new contact, including wheel-to-wall and obstacle-to-obstacle;
				// only the checks below look at which bodies touched.
				policecar = new Sprite(500, 320, policecarregion);
				mLevelcompletionflag = false;

				checkflage = false;
				// A crash needs the "carbody" body on one side and a "body" body on either side;
				// wheel contacts are tagged "tire" and do not count.
				if (mcontactflag) {

					if (contact.getFixtureA().getBody().getUserData().toString()
							.equals("carbody")
							|| contact.getFixtureB().getBody().getUserData()
									.toString().equals("carbody")) {
						if (contact.getFixtureA().getBody().getUserData()
								.toString().equals("body")
								|| contact.getFixtureB().getBody()
										.getUserData().toString()
										.equals("body")) {
							// With DamageCount at 0 and 1 the meter moves to tiles 1 and 2; the
							// third hit finds 2, resets the count, plays the siren and ends the
							// run.
							if (DamageCount != 2) {
								crashsound.play();
								damagemeter
										.setCurrentTileIndex(DamageCount + 1, 0);
								DamageCount = DamageCount + 1;
							} else {
								DamageCount = 0;
								Gameactivity.this.sirenSound.play();
								mcontactflag = false;
								// Making the car static stops the physics from moving it during
								// the 1.5 s before the world is torn down. The world is locked
								// inside its step, so the change waits for the update thread.
								runOnUpdateThread(freezecar);
								Log.e("car's position", "car's position"
										+ car.getX() + "," + car.getY());

								car.setColor(3, 0, 0);
								// The timer runs in the scene's update pass, outside the world
								// step, so livesout may destroy bodies there; foulfunc then shows
								// the foul overlay.
								mScene.registerUpdateHandler(new TimerHandler(
										1.5f, new ITimerCallback() {

											@Override
											public void onTimePassed(
													final TimerHandler pTimerHandler) {
												livesout();
												foulfunc();

											}

										}));

							}

							Log.e("contact occure", "contact occurrs");
						}
					}

				}
				// An exit needs the car body to touch a body tagged "out"; it freezes the car,
				// plays the completion sound and, 1.5 s later, clears the world and opens the
				// level-complete overlay.
				if (mcontactexitflag) {

					if (contact.getFixtureA().getBody().getUserData().toString()
							.equals("carbody")
							|| contact.getFixtureB().getBody().getUserData()
									.toString().equals("carbody")) {
						if (contact.getFixtureA().getBody().getUserData()
								.toString().equals("out")
								|| contact.getFixtureB().getBody()
										.getUserData().toString().equals("out")) {

							mcontactexitflag = false;

							runOnUpdateThread(freezecar);
							completeSound.play();

							mScene.registerUpdateHandler(new TimerHandler(
									1.5f, new ITimerCallback() {

										@Override
										public void onTimePassed(
												final TimerHandler pTimerHandler) {

											livesout();
											Levelcompletion();

										}
									}));
							Log.e("contact with exit occur",
									"contact with extit occur");

						}
					}
				}

			}
		});

		BitmapTextureAtlas tempTexture = new BitmapTextureAtlas(4096, 2048,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mEngine.getTextureManager().loadTexture(tempTexture);

		// The extra "car" holds a one-based level number. A missing extra gives 0, so levels
		// becomes -1 and the first level is built. Values above 20 fall outside the level array.
		int levelname = getIntent().getIntExtra("car", 0);
		mCurrentLevel = levelname - 1;
		levels = levelname - 1;

		// Building on the update thread keeps body creation away from the physics step, which runs
		// on that same thread.
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {

				if (levels >= 0) {
					buildlevel(level[levels]);
				} else {
					mCurrentLevel = 0;
					buildlevel(level[0]);
				}
			}

		});

		// Placed at (695, 360); the 0.1 s argument is the interval between control updates, and
		// the listener uses only the vertical knob value.
		velocityOnScreenControl = new AnalogOnScreenControl(695, 360,
				cameraBound, mOnScreenControlBaseTextureRegion,
				mOnScreenControlKnobTextureRegion, 0.1f,
				new AnalogOnScreenControl.IAnalogOnScreenControlListener() {
					@Override
					public void onControlChange(
							final BaseOnScreenControl pBaseOnScreenControl,
							final float pValueX, final float pValueY) {

						// A centred knob (Y exactly 0) cuts the drive at once, and the car slows
						// through its linear damping. Any other Y value drives at full power in
						// the current gear, whatever its size or sign.
						if (pValueY == 0) {
							engineSpeed = 0;

						} else {
							// The first movement plays the ignition sound and removes the blinking
							// sprite; engineSpeed stays 0 until the sound ends, because the drive
							// is set only when isPlaying returns false.
							if (gearflag) {
								if (engineflag) {
									ignitionSound.play();
									engineflag = false;
									runOnUpdateThread(new Runnable() {

										@Override
										public void run() {
											mScene.detachChild(mCarActive);
										}

									});

								}
								if (!ignitionSound.isPlaying()) {

									engineSpeed = HORSEPOWERS;
								}
								
							} else {
								if (engineflag) {
									runOnUpdateThread(new Runnable() {

										@Override
										public void run() {
											mScene.detachChild(mCarActive);

										}

									});
									ignitionSound.play();
									engineflag = false;
								}

								if (!ignitionSound.isPlaying()) {

									engineSpeed = -HORSEPOWERS;
								}
								
							}
						}

						
					}

					@Override
					public void onControlClick(
							final AnalogOnScreenControl pAnalogOnScreenControl) {

					}

				});
		velocityOnScreenControl.getControlBase().setBlendFunction(
				GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// Only the base is made fully transparent, so the knob is still drawn.
		velocityOnScreenControl.getControlBase().setAlpha(0.0f);
		mScene.setChildScene(velocityOnScreenControl);

		// upHand is on the engine so livesout, retry and next can take it off and put it back
		// without touching the world, which is registered on the scene.
		mEngine.registerUpdateHandler(upHand);
		mScene.registerUpdateHandler(levelWorldPhysics);

		// The timer is not set to repeat, so this show runs once, one second after the scene
		// starts updating.
		mScene.registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {

			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {

				runOnUiThread(new Runnable() {
					public void run() {
						interstitial.show();
					}
				});

			}
		}));

		return mScene;
	}

	/**
	 * Creates the car and its wheels at the given position.
	 * 
	 * @param xposition
	 *            the x position to create the car at
	 * @param yposition
	 *            the y position to create the car at
	 */
	private void creatcarfunc(final float xposition,
			final float yposition) {

		// The blinking sprite sits 15 px right of and below the car's top-left corner.
		mCarActive = new AnimatedSprite(xposition + 15,
				yposition + 15, mCarActiveregion.deepCopy());

		final Vector2 CAR_STARTING_POS = new Vector2(xposition,
				yposition); // starting point of car
		// position of front wheel connected to left of car
		final Vector2 leftFrontWheelPosition = new Vector2(16, 30);
		// position of front wheel connected to right of car
		final Vector2 rightFrontWheelPosition = new Vector2(50, 30);
		// position of rear wheel connected to left of car
		final Vector2 leftRearWheelPosition = new Vector2(16, 80);
		// position of rear wheel connected to right of car
		final Vector2 rightRearWheelPosition = new Vector2(50, 80);

		car = new Sprite(CAR_STARTING_POS.x, CAR_STARTING_POS.y,
				mCarTextutereregion);
		// The body shape comes from the "car" entry of car1.xml; its user data "carbody" is what
		// the contact listener matches.
		TargetCarBody = gamePhysicsEditorShapeLibrary.createBody("car", car,
				levelWorldPhysics);
		TargetCarBody.setUserData("carbody");
		TargetCarBody.setLinearDamping(1);
		// the linear damping rate, this is the rate at which the body decelerates
		// on its own when there are no other forces acting on it
		TargetCarBody.setAngularDamping(1);

		car.setPosition(CAR_STARTING_POS.x, CAR_STARTING_POS.y);
		car.setZIndex(2);

		levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(car,
				TargetCarBody));

		// ----------------------------------------------------------------
		// WHEELS
		// ----------------------------------------------------------------

		// Create the left wheel, set the userData, and register the
		// PhysicsConnector

		Vector2 position = CAR_STARTING_POS.cpy();
		// Each wheel's top-left is the car's top-left plus its offset; a car at (100, 200) puts
		// the wheels at (116, 230), (150, 230), (116, 280) and (150, 280).
		position.add(leftFrontWheelPosition);
		Sprite wheelfacelf = new Sprite(position.x, position.y,
				mWheelTextureRegion);
		wheelfacelf.setZIndex(1);
		leftWheel = gamePhysicsEditorShapeLibrary2.createBody("tire", wheelfacelf,
				levelWorldPhysics);

		leftWheel.setUserData("tire");
		levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
				wheelfacelf, leftWheel));
		mScene.attachChild(wheelfacelf);

		// Create the right wheel

		position = CAR_STARTING_POS.cpy();
		position.add(rightFrontWheelPosition);
		Sprite wheelfacerf = new Sprite(position.x, position.y,
				mWheelTextureRegion);
		wheelfacerf.setZIndex(1);
		rightWheel = gamePhysicsEditorShapeLibrary2.createBody("tire", wheelfacerf,
				levelWorldPhysics);

		rightWheel.setUserData("tire");
		levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
				wheelfacerf, rightWheel));
		mScene.attachChild(wheelfacerf);

		// Create the left rear wheel
		position = CAR_STARTING_POS.cpy();
		position.add(leftRearWheelPosition);
		wheelfacelr = new Sprite(position.x, position.y,
				mWheelTextureRegion);
		wheelfacelr.setZIndex(1);

		leftRearWheel = gamePhysicsEditorShapeLibrary2.createBody("tire",
				wheelfacelr, levelWorldPhysics);

		leftRearWheel.setUserData("tire");
		levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
				wheelfacelr, leftRearWheel));
		mScene.attachChild(wheelfacelr);

		// Create the right rear wheel
		position = CAR_STARTING_POS.cpy();
		position.add(rightRearWheelPosition);
		wheelfacerr = new Sprite(position.x, position.y,
				mWheelTextureRegion);
		wheelfacerr.setZIndex(1);

		rightRearWheel = gamePhysicsEditorShapeLibrary2.createBody("tire",
				wheelfacerr, levelWorldPhysics);
		rightRearWheel.setUserData("tire");
		levelWorldPhysics.registerPhysicsConnector(new PhysicsConnector(
				wheelfacerr, rightRearWheel));
		mScene.attachChild(wheelfacerr);

		// The wheels are attached before the car, so the car is drawn over them; the blinking
		// sprite goes on top of both.
		mScene.attachChild(car);
		mScene.attachChild(mCarActive);
		mCarActive.animate(200);

		// Fixed masses replace the masses the shapes would give: 40 for the car and 2 for each
		// wheel, so the push on the front wheels moves a known weight.
		MassData md = new MassData();
		md.I = 2.0f;
		md.mass = 40.0f;
		TargetCarBody.setMassData(md);

		md = new MassData();
		md.I = 1.0f;
		md.mass = 2.0f;
		leftWheel.setMassData(md);
		rightWheel.setMassData(md);
		leftRearWheel.setMassData(md);
		rightRearWheel.setMassData(md);

		RevoluteJointDef leftJointDef = new RevoluteJointDef();
		// The anchor is the wheel's own centre, so the front wheel pivots in place; its motor
		// turns it toward steeringAngle with at most 150 of torque.
		leftJointDef.initialize(TargetCarBody, leftWheel, leftWheel.getWorldCenter());
		leftJointDef.enableMotor = true; // rotates and attatches axle and car,
											// allows steering
		leftJointDef.maxMotorTorque = 150.0f;

		RevoluteJointDef rightJointDef = new RevoluteJointDef();
		rightJointDef.initialize(TargetCarBody, rightWheel,
				rightWheel.getWorldCenter());
		rightJointDef.enableMotor = true; // rotates and attatches axle and car,
											// allows steering
		rightJointDef.maxMotorTorque = 150.0f;

		leftJoint = (RevoluteJoint) levelWorldPhysics.createJoint(leftJointDef);
		rightJoint = (RevoluteJoint) levelWorldPhysics
				.createJoint(rightJointDef);

		// prismatic joints attach the rear wheels to the car; they do not
		// rotate for steering
		PrismaticJointDef leftRearJointDef = new PrismaticJointDef();
		leftRearJointDef.initialize(TargetCarBody, leftRearWheel,
				leftRearWheel.getWorldCenter(), new Vector2(1, 0));
		leftRearJointDef.enableLimit = true;
		leftRearJointDef.upperTranslation = 0; // zero means the wheel cannot
												// slide along the joint axis
		leftRearJointDef.lowerTranslation = 0;

		PrismaticJointDef rightRearJointDef = new PrismaticJointDef();
		rightRearJointDef.initialize(TargetCarBody, rightRearWheel,
				rightRearWheel.getWorldCenter(), new Vector2(1, 0));
		rightRearJointDef.enableLimit = true;
		rightRearJointDef.upperTranslation = 0;
		rightRearJointDef.lowerTranslation = 0;

		levelWorldPhysics.createJoint(leftRearJointDef);
		levelWorldPhysics.createJoint(rightRearJointDef);

	}

	/**
	 * Reads a whole level file from the "level/" asset folder into a string in the platform's
	 * default charset, using available() as the buffer size. An IOException is printed and "" is
	 * returned, which the XML parsing in buildlevel then receives.
	 */
	@SuppressWarnings("deprecation")
	private String readXml(final String fileName) {
		String text = "";
		AssetManager am = getAssets();
		InputStream inputstream;
		try {
			inputstream = am.open("level/" + fileName);
			int size = inputstream.available();
			byte[] buffer = new byte[size];
			inputstream.read(buffer);
			inputstream.close();
			text = new String(buffer);

		} catch (IOException e) {
			e.printStackTrace();
		}

		return text;
	}

	/**
	 * Shows the foul overlay after a third crash: the foul sprite grows from scale 0 to 1 over 2
	 * seconds, then the retry and main menu buttons, created hidden, become visible. It runs from
	 * the contact timer after livesout has cleared the world.
	 */
	public void foulfunc() {
		try {
			mScene.attachChild(mFoulSprite);
		} catch (Exception e) {
		}

		// The outer sequence only adds the listener; the inner sequence holds the 2-second
		// ScaleModifier from 0 to 1.
		final SequenceEntityModifier entitymodifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> iModifier,
							IEntity iItem) {
						mFoulSprite.setVisible(true);

					}

					@Override
					public void onModifierFinished(final IModifier<IEntity> iModifier,
							IEntity iItem) {

						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								mMainMenu.setVisible(true);
								retry.setVisible(true);

							}
						});

					}
				}, new SequenceEntityModifier(new ScaleModifier(2, 0, 1)));
		mFoulSprite.registerEntityModifier(entitymodifier);

		// Retry is row 2 of the child menu tiles: column 1 while pressed, column 0 otherwise.
		retry = new AnimatedSprite(520, 160, mChildmenuRegion.deepCopy()) {

			@Override
			public boolean onAreaTouched(final TouchEvent t, float x, float y) {
				if (t.isActionDown()) {
					retry.setCurrentTileIndex(1, 2);
					return true;

				} else if (t.isActionUp()) {
					// Restores the engine and crash flags so the rebuilt level reacts to the first
					// throttle move and to crashes again; DamageCount was already reset to 0 by
					// the crash handler.
					engineflag = true;
					mcontactflag = true;
					sirenSound.pause();

					retry.setCurrentTileIndex(0, 2);
					runOnUiThread(new Runnable() {
						public void run() {

							interstitial.show();// ads
							interstitial.loadAd(new AdRequest.Builder()
									.build());
						}
					});
					// Posting the teardown and rebuild to the next update pass keeps the scene's
					// children and touch areas from changing while this touch is still being
					// handled.
					runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							mScene.detachChild(mLaptime);
							mScene.detachChild(mFoulSprite);
							mScene.unregisterTouchArea(retry);
							mScene.detachChild(retry);
							mScene.unregisterTouchArea(mMainMenu);
							mScene.detachChild(mMainMenu);
							// buildlevel also detaches every child and clears touch areas, and
							// upHand goes back on because livesout took it off.
							buildlevel(level[mCurrentLevel]);
							mEngine.registerUpdateHandler(upHand);
						}

					});

				}
				else if (t.isActionMove()) {
					retry.setCurrentTileIndex(0, 2);

				}
				return false;
			}
		};
		retry.setCurrentTileIndex(0, 2);
		mScene.registerTouchArea(retry);
		mScene.attachChild(retry);
		retry.setVisible(false);
		// goto main menu
		mMainMenu = new AnimatedSprite(130, 160, mChildmenuRegion.deepCopy()) {

			@Override
			public boolean onAreaTouched(final TouchEvent t, float x, float y) {
				// Main menu is row 0 of the child menu tiles; releasing it opens the main menu
				// activity without finishing this one.
				if (t.isActionDown()) {
					mMainMenu.setCurrentTileIndex(1, 0);
					return true;
				} else if (t.isActionUp()) {

					runOnUiThread(new Runnable() {
						public void run() {

							interstitial.show();// ads
							interstitial.loadAd(new AdRequest.Builder()
									.build());
						}
					});
					sirenSound.stop();
					mMainMenu.setCurrentTileIndex(0, 0);
					Intent i = new Intent(Gameactivity.this, mainmenu.class);
					startActivity(i);
					runOnUpdateThread(new Runnable() {

						@Override
						public void run() {
							mScene.detachChild(mFoulSprite);
							mScene.unregisterTouchArea(retry);
							mScene.detachChild(retry);
							mScene.unregisterTouchArea(mMainMenu);
							mScene.detachChild(mMainMenu);
							mFoulSprite.unregisterEntityModifier(entitymodifier);

						}

					});
					mScene.registerUpdateHandler(levelWorldPhysics);

				} else if (t.isActionMove()) {
					retry.setCurrentTileIndex(0, 2);
				}

				return false;
			}
		};
		mMainMenu.setCurrentTileIndex(0, 0);
		mScene.registerTouchArea(mMainMenu);
		mScene.attachChild(mMainMenu);
		mMainMenu.setVisible(false);

	}

	/**
	 * Shows the level-complete overlay: the banner grows from scale 0 to 1 over 2 seconds, then
	 * the next and main menu buttons, created hidden, appear. It runs from the exit contact timer
	 * after livesout has cleared the world.
	 */
	public void Levelcompletion() {
		try {
			mScene.attachChild(levelcomplete);
		} catch (Exception e) {
		}

		final SequenceEntityModifier entitymodifier = new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierStarted(IModifier<IEntity> iModifier,
							IEntity iItem) {
						levelcomplete.setVisible(true);
					}

					@Override
					public void onModifierFinished(final IModifier<IEntity> iModifier,
							IEntity iItem) {

						runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								// The sleep runs on the update thread, so the whole game loop
								// stops for 500 ms before the two buttons appear.
								try {
									Thread.sleep(500);
									mMainMenu.setVisible(true);
									next.setVisible(true);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}

							}

						});

					}
				}, new SequenceEntityModifier(new ScaleModifier(2, 0, 1)));
		levelcomplete.registerEntityModifier(entitymodifier);

		// Next is row 1 of the child menu tiles; pressing it also calls show on the interstitial
		// ad from the UI thread.
		next = new AnimatedSprite(520, 200, mChildmenuRegion.deepCopy()) {

			@Override
			public boolean onAreaTouched(final TouchEvent t, float x, float y) {
				if (t.isActionDown()) {
					runOnUiThread(new Runnable() {
						public void run() {

							interstitial.show();// ads

						}
					});

					next.setCurrentTileIndex(1, 1);
					return true;

				} else if (t.isActionUp()) {
					// Clears the finish and engine flags for the next level and pauses the
					// completion sound.
					mcontactexitflag = true;
					completeSound.pause();
					engineflag = true;

					next.setCurrentTileIndex(0, 1);
					runOnUpdateThread(new Runnable() {

						@Override
						public void run() {

							mScene.detachChild(levelcomplete);
							mScene.detachChild(next);
							mScene.unregisterTouchArea(next);
							mScene.unregisterTouchArea(mMainMenu);
							mScene.detachChild(mMainMenu);
							mScene.clearEntityModifiers();

							// With 20 levels the last index is 19: on that level the overlay is
							// removed and no new level is built, so upHand stays off.
							if (mCurrentLevel < level.length - 1) {
								buildlevel(level[++mCurrentLevel]);
								mEngine.registerUpdateHandler(upHand);
							}

						}
					});

				}

				return false;
			}
		};
		next.setCurrentTileIndex(0, 1);

		mScene.registerTouchArea(next);
		mScene.attachChild(next);

		next.setVisible(false);
		// goto main menu
		mMainMenu = new AnimatedSprite(130, 200, mChildmenuRegion.deepCopy()) {

			@Override
			public boolean onAreaTouched(final TouchEvent t, float x, float y) {

				if (t.isActionDown()) {

					mMainMenu.setCurrentTileIndex(1, 0);
					return true;
				} else if (t.isActionUp()) {
					mMainMenu.setCurrentTileIndex(0, 0);
					Intent i = new Intent(Gameactivity.this, mainmenu.class);
					startActivity(i);
					runOnUpdateThread(new Runnable() {

						@Override
						public void run() {

							mScene.detachChild(levelcomplete);
							mScene.unregisterTouchArea(next);
							mScene.detachChild(next);
							mScene.unregisterTouchArea(mMainMenu);
							mScene.detachChild(mMainMenu);
							levelcomplete.unregisterEntityModifier(entitymodifier);

						}

					});

				}

				return false;
			}
		};
		mMainMenu.setCurrentTileIndex(0, 0);

		mScene.registerTouchArea(mMainMenu);
		mScene.attachChild(mMainMenu);

		mMainMenu.setVisible(false);
	}

	/**
	 * Destroys every body in the world: walls, obstacles, the car and its wheels. The wheel update
	 * handler and the physics connectors stop with them; buildlevel rebuilds the bodies and
	 * connectors, and its callers register the update handler again.
	 */
	private void livesout() {
		mEngine.unregisterUpdateHandler(upHand);
		levelWorldPhysics.clearPhysicsConnectors();
		// The bodies are copied into a list first, so the world's body list is not changed while
		// its iterator is still walking it.
		ArrayList<Body> bodies = new ArrayList<Body>();
		Iterator<Body> livesiterator = levelWorldPhysics.getBodies();
		while (livesiterator.hasNext()) {
			bodies.add(livesiterator.next());
		}
		for (Body body : bodies) {
			levelWorldPhysics.destroyBody(body);

		}
		Log.e("", "" + mCurrentLevel);

	}

	MediaPlayer backsound;

	/**
	 * Builds one level from a level file: it resets music, sprites and touch areas, posts the four
	 * boundary walls, reads the level's lights, exit and car start from the first element, and
	 * adds an obstacle for each element. It then creates the player car and attaches the dashboard
	 * controls and level buttons. Callers run it on the update thread and must have cleared the
	 * old bodies with livesout, or they stay in the world.
	 */
	@SuppressWarnings({ "deprecation" })
	void buildlevel(final String fileName) {
		// The last level's music, sprites and touch areas go before the level is built again.
		if (backsound != null)
			backsound.release();
		mScene.detachChildren();
		mScene.clearTouchAreas();
		backsound = new MediaPlayer();
		backsound = MediaPlayer.create(this, R.raw.innersound);
		// MediaPlayer.create returns null when the resource cannot be played, and that null is
		// what the check on the next line covers.
		backsound.setLooping(true);
		if (backsound != null && soundflag)
			backsound.start();
		// Restores the flags the contact listener clears, one per call: if a contact happened only
		// checkflage is restored, otherwise mLevelcompletionflag is.
		if (!checkflage) {
			checkflage = true;
		} else {
			if (!mLevelcompletionflag) {
				mLevelcompletionflag = true;
			}
		}
		// The walls are posted again, so they are added on the next update pass, after the rest of
		// this method has finished.
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// ---------------------------------------------
				// BOUNDRY ARROUND LEVELS
				// ---------------------------------------------

				regions.addbody("right", -10, 0, "gfx/right.png", 1024, 1024,
						"gfx/right.xml", 0, levelWorldPhysics,
						mScene, mEngine);

				regions.addbody("left", 810, 0, "gfx/left.png", 1024, 1024,
						"gfx/left.xml", 0, levelWorldPhysics, mScene, mEngine);

				regions.addbody("top", 0, 0, "gfx/top.png", 1024, 1024,
						"gfx/top.xml", 0, levelWorldPhysics, mScene, mEngine);

				regions.addbody("bottom", 0, 480, "gfx/bottom.png", 1024, 1024,
						"gfx/bottom.xml", 0, levelWorldPhysics, mScene, mEngine);

			}

		});
		// ---------------------------------------------
		// LEVEl
		// ---------------------------------------------
		String XML = readXml(fileName);

		parser = new XMLParser();
		doc = parser.getDomElement(XML); // getting DOM element

		// Element 0 supplies the level-wide values, and Integer.parseInt throws
		// NumberFormatException if any of the four coordinates is missing or not a whole number.
		nl = doc.getElementsByTagName(LEVEL);
		e = (Element) nl.item(0);
		mlevellight = parser.getValue(e, LIGHTS);

		mXforExit = Integer.parseInt(parser.getValue(e, XFOREXIT));
		mYforExit = Integer.parseInt(parser.getValue(e, YFOREXIT));
		mXforcar = Integer.parseInt(parser.getValue(e, XFORCAR));
		mYforcar = Integer.parseInt(parser.getValue(e, YFORCAR));

		exit = new Sprite(mXforExit, mYforExit, exitregion);
		exit2 = new Sprite(mXforExit, mYforExit, exitregion2);

		// The light overlay texture named in the level file is loaded again on every build at 1024
		// x 512.
		Sprite lights = new Sprite(0, 0, regions.textureregion(mlevellight, 1024,
				512, mEngine));

		dashboard = new Sprite(270, 385, dashboardregion);

		// The steering sprite at (15, 328) steers while dragged: a touch right of x 80 sets full
		// right steer, left of it full left, and other cases re-centre. The sprite is rotated by
		// an angle derived from atan2 of the touch point relative to its top-left corner.
		mSteeringwheel = new Sprite(15, 328, mSteeringRegion) {

			@Override
			public boolean onAreaTouched(final TouchEvent t, float x, float y) {
				if (t.isActionUp()) {
					// releasing outside the control area re-centres the wheel
					if (!(x > 10 && x < 500 && y > 100 && y < 450)) {
						this.setRotation(0);
						steeringAngle = 0;
					}

				} else if (t.isActionMove()) {

					Log.e("", "" + t.getX());
					double PI = 3.14159265;
					float dx = t.getX() - this.getX();
					float dy = t.getY() - this.getY();

					double Radians = Math.atan2(dy, dx); // range {-PI < angle <= PI}
					double Angle = (Radians * 360) / PI;

					// x exactly 80 matches neither test and falls to the centring branch; the
					// right side allows touches down to y 450, the left only to y 400.
					if (t.getX() > 80 && !(t.getY() > 450)) {
						steeringAngle = 0;
						this.setRotation((float) Angle);

						steeringAngle = MAX_STEER_ANGLE;
					}

					else if (t.getX() < 80 && !(t.getY() > 400)) {
						steeringAngle = 0;
						this.setRotation(-(float) Angle);
						steeringAngle = -MAX_STEER_ANGLE;
					}

					else {
						this.setRotation(0);
						steeringAngle = 0;
					}

				}

				return false;
			}

		};


		
		// Forward and reverse sit at the same x, 40 px apart, and only one is visible at a time;
		// tapping the visible one shows the other and switches gearflag.
		forward = new Sprite(640, 390, forwardregion) {

			@Override
			public boolean onAreaTouched(final TouchEvent t, float x, float y) {

				if (t.isActionDown()) {

					this.setVisible(false);
					reverse.setVisible(true);
					gearflag = true;
					Log.e("forward", "");

				}

				return false;
			}

		};

		reverse = new Sprite(640, 430, reverseregion) {

			@Override
			public boolean onAreaTouched(final TouchEvent t, float x, float y) {

				if (t.isActionDown()) {
					Log.e("reverse", "");
					forward.setVisible(true);
					this.setVisible(false);
					gearflag = false;
				}

				return false;
			}

		};

		// Three tiles in one row, starting at 0 for no damage; the crash handler moves it forward.
		damagemeter = new AnimatedSprite(360, 390, damagemeteregion);

		mFoulSprite = new Sprite(130, 40, mFoulRegion);
		levelcomplete = new Sprite(130, 100, levelcomleteregion);

		// Tile column 1 means music on and 0 off; a tap pauses or restarts the MediaPlayer and
		// flips soundflag.
		soundmeter = new AnimatedSprite(275, 385, soundmeteregion) {

			@Override
			public boolean onAreaTouched(final TouchEvent t, float x, float y) {
				if (t.isActionDown()) {
					if (soundflag) {
						soundmeter.setCurrentTileIndex(0, 0);
						if (backsound != null)
							backsound.pause();
						soundflag = false;
					} else {

						soundmeter.setCurrentTileIndex(1, 0);
						if (backsound != null)
							backsound.start();
						soundflag = true;
					}
					return true;

				}
				return false;
			}

		};

		// ---------------------------------------------
		// CARS
		// ---------------------------------------------
		Cars cars = new Cars(getApplicationContext());
		// The loop starts at element 0, so the element that holds the level-wide values also
		// yields an obstacle; each element gives a name, position, texture, size, shape file and
		// rotation.
		for (int i = 0; i < nl.getLength(); i++) {

			e = (Element) nl.item(i);

			String spritename = parser.getValue(e, SPRIT_NAME);

			float xvalue = Float.parseFloat(parser.getValue(e, X_VALUE));
			float yvalue = Float.parseFloat(parser.getValue(e, Y_VALUE));

			String textureimage = parser.getValue(e, TEXTURE_IMAGE);
			int texturewidth = Integer
					.parseInt(parser.getValue(e, TEXTURE_WIDTH));
			int texturehight = Integer
					.parseInt(parser.getValue(e, TEXTURE_HIGHT));

			String bodyxml = parser.getValue(e, BODY_XML);

			float angle = Float
					.parseFloat(parser.getValue(e, ROTATION_ANGLE));

			cars.addbody(spritename, xvalue, yvalue, textureimage, texturewidth,
					texturehight, bodyxml, angle,
					levelWorldPhysics, mScene, mEngine);

		}
		// player car

		creatcarfunc(mXforcar, mYforcar);

		// Attach order sets draw order: walls and obstacles, then the car, then the light overlay,
		// then the dashboard controls on top.
		mScene.attachChild(lights);
		dashboard.setAlpha(0.2f);
		mScene.attachChild(dashboard);

		mScene.registerTouchArea(forward);
		mScene.registerTouchArea(reverse);
		mScene.attachChild(forward);
		mScene.attachChild(reverse);
		// Each level starts with forward showing and reverse hidden, while gearflag keeps its last
		// value.
		reverse.setVisible(false);

		mScene.registerTouchArea(mSteeringwheel);
		mScene.attachChild(mSteeringwheel);

		damagemeter.setCurrentTileIndex(0, 0);
		mScene.attachChild(damagemeter);

		soundmeter.setCurrentTileIndex(soundflag ? 1 : 0, 0);
		mScene.registerTouchArea(soundmeter);
		mScene.attachChild(soundmeter);

		levelbtngenerateftn(mCurrentLevel);

	}

	// ---------------------------------------------
	// INNER CLASS
	// ---------------------------------------------
	class myUpdateHandler implements IUpdateHandler {

		/**
		 * Runs every engine frame while registered: it removes the wheels' cross-axis velocity,
		 * pushes both front wheels along their axis by engineSpeed, and turns the steering joints
		 * toward steeringAngle. The rear wheels are not driven; they follow through their
		 * prismatic joints.
		 */
		@Override
		public void onUpdate(float pSecondsElapsed) {

			killOrthogonalVelocity(leftWheel);
			killOrthogonalVelocity(rightWheel);
			killOrthogonalVelocity(leftRearWheel);
			killOrthogonalVelocity(rightRearWheel);

			// With engineSpeed 60 and a unit axis (0, 1), each front wheel receives the force (0,
			// 60) at its position; a reverse gear gives (0, -60).
			Vector2 ldirection = new Vector2(leftWheel.getTransform().vals[4],
					leftWheel.getTransform().vals[5]);
			ldirection = ldirection.mul(engineSpeed);
			leftWheel.applyForce(ldirection, leftWheel.getPosition());

			Vector2 rdirection = new Vector2(rightWheel.getTransform().vals[4],
					rightWheel.getTransform().vals[5]);
			rdirection = rdirection.mul(engineSpeed);
			rightWheel.applyForce(rdirection, rightWheel.getPosition());

			// control steering
			float mspeed = steeringAngle - leftJoint.getJointAngle();
			// Proportional steering: with a target of 1 rad and a joint angle of 0.2 rad the motor
			// speed is 0.8 x 1.5 = 1.2 rad/s, falling toward 0 as the wheel reaches the target.
			leftJoint.setMotorSpeed((float) (mspeed * STEER_SPEED));
			mspeed = steeringAngle - rightJoint.getJointAngle();
			rightJoint.setMotorSpeed((float) (mspeed * STEER_SPEED));
		}

		@Override
		public void reset() {

		}

	}

	/**
	 * Loads sfx/innersound.mp3 off the UI thread and plays it looping at half volume.
	 */
	@SuppressLint("NewApi")
	public class BackgroundSound extends AsyncTask<Void, Void, Void> {

		Music innerSound;

		@Override
		protected Void doInBackground(Void... params) {


			try {
				this.innerSound = MusicFactory.createMusicFromAsset(
						getMusicManager(), getApplicationContext(), "sfx/innersound.mp3");
			} catch (IOException e) {
				e.printStackTrace();
			}

			innerSound.setLooping(true);

			innerSound.setVolume(.5f);
			innerSound.play();


			return null;
		}

	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * The music restarts only when soundflag is on, so a player who muted it stays muted after
	 * resuming.
	 */
	@Override
	public void onResumeGame() {


		interstitial.loadAd(new AdRequest.Builder().build());
		super.onResumeGame();
		if (backsound != null && soundflag)
			backsound.start();
	}

	/**
	 * Pauses the music only when it may be playing; with soundflag off it is already paused.
	 */
	@Override
	public void onPauseGame() {
		interstitial.loadAd(new AdRequest.Builder().build());
		super.onPauseGame();
		if (backsound != null && soundflag)
			backsound.pause();

	}

	@Override
	public void onBackPressed() {
		interstitial.loadAd(new AdRequest.Builder().build());

		runOnUiThread(new Runnable() {
			public void run() {

				interstitial.show();// ads

			}
		});
		// The dialog cannot be dismissed with back or an outside tap; "Yes" finishes the activity
		// and "No" just closes the dialog.
		new AlertDialog.Builder(this)
		
				.setMessage("Are you sure you want to exit?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {

								finish();

							}
						}).setNegativeButton("No", null).show();
	}

	/**
	 * Draws the 20 level buttons in rows of 5, 30 px apart horizontally and 20 px vertically, starting
	 * at (470, 385). A button uses tile column 1 when its running index is at most currentlevel, and
	 * column 0 otherwise.
	 */
	void levelbtngenerateftn(int currentlevel) {

		int xpos = 470;
		int ypos = 385;
		int rowindx = 0;
		int showbtn = 20;

		// Four rows of five; for example i = 1, j = 2 is button 7 at (530, 405). With currentlevel
		// 2, buttons 0 to 2 use column 1 and the rest column 0.
		for (int i = 0; i < showbtn / 5; i++) {
			xpos = 470;

			for (int j = 0; j < 5; j++) {
				AnimatedSprite sprite = new AnimatedSprite(xpos, ypos,
						levelbtnregion.deepCopy());
				// rowindx is also the tile row, so button k always shows row k of num.png.
				if (currentlevel >= rowindx) {
					sprite.setCurrentTileIndex(1, rowindx);
				} else
					sprite.setCurrentTileIndex(0, rowindx);

				mScene.attachChild(sprite);
				rowindx++;

				xpos = xpos + 30;
			}
			ypos = ypos + 20;
		}

	}

	/**
	 * Replaces the default content with a FrameLayout holding the full-screen render surface; a
	 * top-centred banner ad is added over it only after an ad has loaded.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onSetContentView() {
		super.onSetContentView();

		final FrameLayout frameLayout = new FrameLayout(this);

		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT, Gravity.FILL);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP
						| Gravity.CENTER_HORIZONTAL);

		this.adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		adView.setAdSize(AdSize.BANNER);
		adView.setVisibility(View.VISIBLE);
		adView.refreshDrawableState();
		adView.loadAd(new AdRequest.Builder().build());

		// The render surface has to be created and given the engine as its renderer here because
		// this override replaces the base class's own view setup.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		frameLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {

				// A view can have only one parent, and onAdLoaded can run again when the banner
				// refreshes, so the banner is detached before it is added again.
				if (adView.getParent() != null) {
					((ViewGroup) adView.getParent()).removeView(adView);
				}
				frameLayout.addView(adView, adViewLayoutParams);

			}
		});

		this.setContentView(frameLayout, frameLayoutLayoutParams);
	}

}
