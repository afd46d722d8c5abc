/*
 * Runs the game's main menu as an AndEngine activity on an 800 by 480 landscape camera, with a
 * banner ad above the render view and an interstitial ad that is reloaded on resume, pause and
 * back. The engine calls onLoadEngine, onLoadResources and onLoadScene in that order, so the
 * helpers and texture regions made in the first two are ready when the scene and its touchable
 * sprites are built. A car selector steps through cars 1 to 20 with next and back buttons that
 * slide sprites along short paths, and it keeps the chosen index in count and revcount. Play
 * passes count to the game screen, help slides in a panel with a close button, and more apps opens
 * the store page.
 */
package com.dortenex.digitalvally.carparking;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.PathModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

public class mainmenu extends BaseGameActivity{
	/**
	 * Logical scene size. RatioResolutionPolicy in onLoadEngine scales it to the device while
	 * keeping the 5:3 aspect ratio, and every path below uses these coordinates.
	 */
	private float CAMERA_WIDTH = 800, CAMERA_HEIGHT = 480;
	private Camera mCamera;
	AnimatedSprite parking;
	private AnimatedSprite mback;
	Sprite background,backcar;
	Scene mScene;
	Boxes boxobj;
	Cars carobj;
	AdView adView ;
	PathModifier.Path mtrayrgtpath,mbackcarpath,carselectorpath,carselectorbtnpath,
	mhelppath,downhanglftpth,
	downhangrgtpth,mplaypath,mtraypath,mmoreappspath,mhangrgtpath,mexitpath,downcarpath;
	private PathModifier.Path carselectorbkbtn,reversup,helpspritepath,closebtnpath,revers1;
	Sprite mtrayleft,mtrayright,mclosesprite,mhelpsprite;
	AnimatedSprite mmoreapps,mhelp,mplay;
	TiledTextureRegion carstexturegion,parkingregion,mSlidbtnregion;
	TextureRegion backcaregion,trayregion,backgroundregion,mcloseregion,mhelpregion, trayrighttextureregion;
	AnimatedSprite mnext ;
	Button b1,b2,b3;
	 private InterstitialAd interstitial;
	  /**
	   * Indexed by car number. onLoadScene fills slots 1 to 20 only, so slots 0 and 21 stay null.
	   * carselector holds the car shown in the selector and downcar holds a second sprite for each
	   * car.
	   */
	  Sprite[] carselector = new Sprite[22];
	    Sprite[] downcar = new Sprite[22];
	@Override
	public Engine onLoadEngine() {
		
		// The interstitial is created here because the close button, the back key and the pause
		// and resume handlers all use it. loadAd is posted to the UI thread because the ads
		// library expects to be called there.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		 runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		            interstitial.loadAd(new AdRequest.Builder().build());
		        }
		    });
         adView = new AdView(this);
		 b1 = new Button(getApplicationContext());
		 b2= new Button(getApplicationContext());
		 b3 = new Button(getApplicationContext());
		 // Boxes and Cars take the activity now, but they build regions and sprites against
		 // mEngine, which exists only after this method returns, so they are used from
		 // onLoadResources on.
		 boxobj = new Boxes(this);
		carobj = new Cars(this);
		mScene = new Scene();
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);   
		  // The true argument makes the engine run full screen, and setNeedsMusic turns on the
		  // music manager.
		  return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true));   

	}

	@Override
	public void onLoadResources() {
		// Every file name below is resolved relative to gfx/ in the assets, so this must run
		// before any region is created.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		mSlidbtnregion = boxobj.tiletextureregion("slidebtns.png", 512, 512, 2, 4, mEngine);
		carstexturegion = boxobj.tiletextureregion("carselector.png", 1024, 1024, 2, 2, mEngine);
		parkingregion = boxobj.tiletextureregion("car1/out2.png", 1024, 1024, 1, 2, mEngine);
		trayregion = boxobj.textureregion("traylft.png", 1024, 1024, mEngine);
	backcaregion = boxobj.textureregion("trcar6.png", 1024, 1024, mEngine);
	backgroundregion = boxobj.textureregion("car1/level1.jpg", 1024, 1024, mEngine);
	trayrighttextureregion = boxobj.textureregion("trayrgt.png", 1024, 1024, mEngine);
	mhelpregion = boxobj.textureregion("help.png", 1024, 1024, mEngine);
	mcloseregion = boxobj.textureregion("close.png", 1024, 1024, mEngine);
	
	}

	@SuppressWarnings("deprecation")
	@Override
	public Scene onLoadScene() {
		mEngine.registerUpdateHandler(new FPSLogger());    
		// Six points: a drop from above, then right, up, back down, and off to the right at x 900.
		// The rotations in pathmodifier are keyed to these legs.
		mbackcarpath = new PathModifier.Path(6).to(0, -200).to(0, 250).to(300, 250).to(300, 70).to(300, 250).to(900, 250);
		background = new Sprite(0, 0, backgroundregion);
		// The close button starts above the screen, swings below the bottom edge to y 710 (480 +
		// 230) and ends at the top right at (700, 35).
		closebtnpath = new PathModifier.Path(3).to(0, -200).to(150,CAMERA_HEIGHT+230).to(700, 35);
		// The help panel drops from 700 pixels above the screen to (10, 20).
		helpspritepath = new PathModifier.Path(2).to(10, -700).to(10, 20);
		mhelpsprite = new Sprite(0, 0, mhelpregion);
		// The close button becomes touchable only once the help sequence registers it, and it
		// unregisters itself when pressed.
		mclosesprite = new Sprite(0, 0, mcloseregion) {
			   @Override
			   public boolean onAreaTouched(final TouchEvent t, final float X, final float Y) {
				   boolean pReturn = false;    
				  if (t.isActionDown()) {   
					  
					  // Detaching sprites and unregistering touch areas while a touch is being
					  // handled would change the scene's lists while the engine walks them, so
					  // this work is queued to the update thread. Showing the ad is posted on to
					  // the UI thread.
					  runOnUpdateThread(new Runnable() {   
		            	    @Override   
		            	    public void run() {  
		            	    	 
		               	    	runOnUiThread(new Runnable() {
		        	                @Override
		        	                public void run() {
		        	                	interstitial.show();
		        	                }
		        	            });
		              	    	
		               	    	mScene.detachChild(mhelpsprite);
		              	    	mScene.detachChild(mclosesprite);
		              	    	mScene.unregisterTouchArea(mclosesprite);
		              	    	// Puts the help button back to its unpressed tile, column 0 of row
		              	    	// 1.
		              	    	mhelp.setCurrentTileIndex(0, 1);
		            	    }   
		            	}); 
					  
					  
		               // Returning true consumes the down event, so it is not passed on to touch
		               // areas beneath the close button.
		               pReturn = true;    
		              } else if (t.isActionUp()) {   
		                pReturn = false;    
		              
		              } else if (t.isActionMove()) {  
		            	  pReturn = false;    
		              }   
		              return pReturn;  

				   }; 
		    
		};
		
	
		backcar = new Sprite(0, 0, backcaregion);
		// deepCopy gives this sprite its own tile region, so animating it does not change the
		// frame of other sprites that share parkingregion.
		parking = new AnimatedSprite(310, 80, parkingregion.deepCopy());
		// Loads car1.png through car20.png twice, once into each array. Every sprite starts at
		// (600, 80) and is not yet attached; the selector paths move them into view.
		for(int i=1;i<21;i++){
		 carselector[i] = carobj.addtraffic("car"+i+".png", 512, 512, mEngine, 600, 80); 
	         downcar[i] = carobj.addtraffic("car"+i+".png", 512, 512, mEngine, 600, 80);
		}
	
		mScene.attachChild(background);
		mScene.attachChild(parking);
		// Moves the parking sprite to its next frame every 200 milliseconds, looping.
		parking.animate(200);
		// The menu buttons are built before the selector, so the selector sprites are attached
		// later and drawn above the trays.
		Generatbtn();
		this.GenerateScreen();
		return mScene;
	}

	@Override
	public void onLoadComplete() {
		
	}
	 /**
	  * Both fields hold the number of the selected car, from 0 before any next press up to 20.
	  * Each button writes the other field, so the two are equal after every handled press.
	  */
	 int revcount = 0;
	 int count = 0;
	private void GenerateScreen() {
		 // Selector paths: a car enters from x 900 to 550 at y 70, a car leaves downward to y 800
		 // or rightward to x 900, and a car rises from y 600 back to 70.
		 carselectorpath = new PathModifier.Path(2).to(900, 70).to(550, 70);
		 carselectorbtnpath = new PathModifier.Path(2).to(900, 70).to(430, 70);
		 carselectorbkbtn = new PathModifier.Path(2).to(900, 300).to(430, 300);
		 downcarpath = new PathModifier.Path(2).to(550, 70).to(550, 800);
		 revers1 = new PathModifier.Path(2).to(550, 70).to(900,70);
		 reversup = new PathModifier.Path(2).to(550, 600).to(550, 70);
		
	    // Forward button: each press advances to the next car, sliding it in from the right while
	    // the previous car drops off the bottom. At count 20 a press only changes the tile.
	    mnext = new AnimatedSprite(420, 140, carstexturegion.deepCopy() ) {
		   @Override
		   public boolean onAreaTouched(final TouchEvent t, final float X, final float Y) {
			   boolean pReturn = false;    
			  if (t.isActionDown()) {   
				  mnext.setCurrentTileIndex(1,1);
				  // Example: from count 0 a press sets count to 1 and slides car 1 in, with no car
				  // to drop. The next press sets count to 2, slides car 2 in and sends car 1 down
				  // along downcarpath.
				  if(count!=20){
					  runOnUpdateThread(new Runnable() {   
		            	    @Override   
		            	    public void run() {  
					  // The try block keeps a failed detach, such as for a slot that is null or
					  // outside the arrays on the first press, from interrupting the queued work.
					  try{
						  mScene.detachChild(carselector[count]);
					  	  mScene.detachChild(downcar[count-1]);
						
					
					  }
					  catch(Exception e){
						  
					  }
		            	    }
					  });
					  count++;
					  // revcount follows count, so the back button starts from the car now shown.
					  revcount = count;
					  
					
	  generatecars(count); 
					     
			  
		
			 
		if(count!=1){
		
			Buttonsslidemovementforsprite(downcarpath, carselector[count-1], 1, mScene, 0);  
		}}  
			  }else if (t.isActionUp()) {
				  mnext.setCurrentTileIndex(0,1);
				 
			              } else if (t.isActionMove()) { 
			            	  mnext.setCurrentTileIndex(0,1);
				
			              }   
			              
			              // pReturn is never set to true here, so this button does not consume
			              // touches.
			              return pReturn;  
			   }
			   
			   
			 
                
			};      
			mnext.setCurrentTileIndex(0,1);  
			  // Back button: it ignores every touch while revcount is 0, that is, before the first
			  // next press. From car n greater than 1, a press brings car n-1 up from below while
			  // car n slides out to the right.
			  mback = new  AnimatedSprite(420, 260, carstexturegion.deepCopy() ) {
				   @Override
				   public boolean onAreaTouched(final TouchEvent t, final float X, final float Y) {
					   boolean pReturn = false; 
					   if (revcount != 0){

					   if (t.isActionDown()) {
						   mback.setCurrentTileIndex(1,0);
						   // At car 1 a press does nothing more, so once a car is chosen the
						   // selection cannot return to 0. Example: at revcount 3 a press sets
						   // revcount and count to 2, car 2 rises from y 600, and car 3 leaves
						   // along revers1.
						   if(revcount!=1){
							   runOnUpdateThread(new Runnable() {   
					            	    @Override   
					            	    public void run() {  
						  try{
							  mScene.detachChild(carselector[revcount]);
						  mScene.detachChild(downcar[revcount+1]);
						  }
						  catch(Exception e){
							  
						  }
					            	    }   
						});
						  revcount--;
						  
						  count = revcount;
						  if(revcount!=0){
							    generatecarsrev(revcount); 
						  }
						 // After the decrement revcount lies between 1 and 19, so this test always
						 // passes and carselector[revcount+1] is always a filled slot.
						 if(revcount!=20){
							  Buttonsslidemovementforsprite(revers1, carselector[revcount+1], 1, mScene, 0);
						  }
						  }
						  
					   }
					   else if (t.isActionUp()) {  
						   mback.setCurrentTileIndex(0,0);    
						} else if (t.isActionMove()) { 
							mback.setCurrentTileIndex(0,0);     
						   }  
					   }
				// Returns false on every path, so touches fall through to other touch areas.
				return false;
			   }
			};       
			mback.setCurrentTileIndex(0,0);   
		
			this.mScene.attachChild(mback);
			this.mScene.attachChild(mnext);
			mScene.registerTouchArea(mback);
			mScene.registerTouchArea(mnext);
	}
	private void generatedown(int revcount) {
		
	
		
	
		
	}
	/**
	 * Slides carselector[revcount] from off-screen right to (550, 70) over one second after a 0.1
	 * second delay. It also queues removal of the previous car's selector sprite on the update
	 * thread.
	 */
	private void generatecars(final int revcount) {
		 Log.e("revcount",String.valueOf(revcount));  
		 
		
			Buttonsslidemovementforsprite(carselectorpath, carselector[revcount], 1, mScene, 0.1f); 
		    runOnUpdateThread(new Runnable() {   
	    	    @Override   
	    	    public void run() {  
	    	        mScene.detachChild(carselector[revcount-1]);   
	    	    }   
			});
	}
	/**
	 * Acts only for revcount 1 to 19. It queues removal of carselector[revcount+1] and, after 0.1
	 * seconds, raises carselector[revcount] from y 600 to 70 over one second.
	 */
	private void generatecarsrev(final int revcount) {
		 Log.e("revcount",String.valueOf(revcount));  
		 
		 if(revcount!=20 && revcount!=0){
			    
			    runOnUpdateThread(new Runnable() {   
		    	    @Override   
		    	    public void run() {  
		    	       
		    	        mScene.detachChild(carselector[revcount+1]); 
		    	       
		    	    }       
				}); 
		
			Buttonsslidemovementforsprite(reversup, carselector[revcount], 1, mScene, 0.1f); 
				
		    }
		
		
	}
	@SuppressWarnings("deprecation")
	private void Generatbtn() {

		 // CAMERA_HEIGHT-440 is 40 and CAMERA_HEIGHT-420 is 60, so the trays end at y 40 and the
		 // first button at y 60.
		 mtrayrgtpath = new PathModifier.Path(2).to(900, 40).to(500, CAMERA_HEIGHT-440);
		mtraypath= new PathModifier.Path(2).to(-140, 40).to(0, CAMERA_HEIGHT-440);
		mplaypath = new PathModifier.Path(2).to(-140, CAMERA_HEIGHT-420).to(80, CAMERA_HEIGHT-420);
		mmoreappspath = new PathModifier.Path(2).to(-140, CAMERA_HEIGHT-330).to(80, CAMERA_HEIGHT-330);
		mhelppath = new PathModifier.Path(2).to(-140, 255).to(80, 255);
		mexitpath = new PathModifier.Path(2).to(-140, 340).to(80, 340);	
		// Play button: a press starts Gameactivity with the extra "car" set to count, which is 0
		// until next has been pressed. The button always returns false.
		mplay= new AnimatedSprite(90, 60, mSlidbtnregion.deepCopy() ) {
			   @Override
			   public boolean onAreaTouched(final TouchEvent t, final float X, final float Y) {
				   boolean pReturn = false;    
				  if (t.isActionDown()) {     
	            	mplay.setCurrentTileIndex(1,0);
	            	Intent intent = new Intent(mainmenu.this, 
		  	        		  Gameactivity.class);
		  	          intent.putExtra("car", count);
					 startActivity(intent); 	
				
   
		              } else if (t.isActionUp()) {   
		                pReturn = false;      
		              mplay.setCurrentTileIndex(0,0);      
		              } else if (t.isActionMove()) {  
		            	  mplay.setCurrentTileIndex(0,0);     
		              }   
		              return pReturn;  

				   };  
				
			}; 
			mplay.setUserData("play");
			
		this.mtrayleft = new Sprite(5, 40, trayregion);  
		 this.mtrayright = new Sprite(490, 40, trayrighttextureregion);
			
					
			
			
			 // More apps button: a press opens the game's store page with an ACTION_VIEW intent
			 // and returns true to consume the down event.
			 mmoreapps = new AnimatedSprite(90, 150, mSlidbtnregion.deepCopy() ) {
				   @Override
				   public boolean onAreaTouched(final TouchEvent t, final float X, final float Y) {
					   boolean pReturn = false;    
				  if (t.isActionDown()) {     
		            	mmoreapps.setCurrentTileIndex(1,2);
                		     Intent i = new Intent(Intent.ACTION_VIEW);  
                		     i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dortenex.digitalvally.carparking"));  
                		      startActivity(i);  
               	    
		              pReturn = true;    
		              } else if (t.isActionUp()) {   
		            mmoreapps.setCurrentTileIndex(0,2);      
		              } else if (t.isActionMove()) {    
		            	 mmoreapps.setCurrentTileIndex(0,2);    
			 
		              }   
		              return pReturn;  
				   };  
				  
				 
			};
			// Help button: it shows the pressed tile on down and returns to the unpressed tile on
			// up or move.
			mhelp = new AnimatedSprite(90, 250, mSlidbtnregion.deepCopy() ) {
			   @Override
			   public boolean onAreaTouched(final TouchEvent t, final float X, final float Y) {
				   boolean pReturn = false;    
				  if (t.isActionDown()) {    
	            	mhelp.setCurrentTileIndex(1,1);
	            	// The help panel slides in at once and the close button follows one second
	            	// later, so the close button cannot be pressed before the panel is on screen.
	            	// While the panel is open, another press leaves it as it is.
	            	if (!mhelpsprite.hasParent()) {
	            	Buttonsslidemovementforsprite(helpspritepath, mhelpsprite, 1, mScene, 0);  
	            	Buttonsslidemovementforsprite(closebtnpath, mclosesprite, 1, mScene, 1); 
	            	}
		              } else if (t.isActionUp()) {   
		                pReturn = false;      
		              mhelp.setCurrentTileIndex(0,1);      
		              } else if (t.isActionMove()) {  
		            	  mhelp.setCurrentTileIndex(0,1);      
		              }   
		              return pReturn;  

				   };  

					}; 

			
			
			  // The three buttons share the slidebtns sheet through deep copies and each picks a
			  // row: play row 0, help row 1, more apps row 2. Column 0 is the unpressed tile and
			  // column 1 the pressed tile.
			  this.mplay.setCurrentTileIndex(0,0);
			  this.mhelp.setCurrentTileIndex(0,1);
			  this.mmoreapps.setCurrentTileIndex(0,2);
			 
			 // The trays are attached first so the buttons draw over them.
			 this.mScene.attachChild(mtrayleft);
			 this.mScene.attachChild(mtrayright); 
			  this.mScene.attachChild(mplay);  
			  this.mScene.attachChild(mhelp);
			  this.mScene.attachChild(mmoreapps);
			
			
			 // Only these three are made touchable; the trays are not registered.
			 mScene.registerTouchArea(mplay);
			 mScene.registerTouchArea(mhelp);
			 mScene.registerTouchArea(mmoreapps);
			
		 
	}
	 @Override
	  public void onResumeGame() {
					// A fresh ad request on resume and on pause keeps an interstitial loading for
					// the next show call.
					interstitial.loadAd(new AdRequest.Builder().build());
          super.onResumeGame();
      }
      
      @Override
      public void onPauseGame() {
		  interstitial.loadAd(new AdRequest.Builder().build());
           super.onPauseGame();
         
         
      }
      @Override
      public void onBackPressed() {
   	   // Requests a new interstitial and asks to show it before the exit dialog appears. The
   	   // dialog cannot be dismissed by tapping outside it; Yes finishes the activity and No just
   	   // closes the dialog.
   	   interstitial.loadAd(new AdRequest.Builder().build());
        	 runOnUiThread(new Runnable() {
             public void run() {
           		interstitial.show();
             }});
	        	 new AlertDialog.Builder(this)
	               .setMessage("Are you sure you want to exit?")
	               .setCancelable(false)
	               .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	                   public void onClick(DialogInterface dialog, int id) {
	                       finish();                    
	                   }
	               })
	               .setNegativeButton("No", null) 
	               .show();
        }
	/**
	 * After delay seconds this attaches an animated sprite, registers it for touch and moves it
	 * along path over duration seconds. When the path ends and tag equals "moreapps" in any letter
	 * case, the interstitial is shown on the UI thread.
	 */
	private void Buttonsslidemovement(final PathModifier.Path path, final AnimatedSprite sprite,final float duration, final Scene mscene,float delay,final String tag) {
		this.mScene.registerUpdateHandler(new TimerHandler(delay, new ITimerCallback()
		{
		 public void onTimePassed(final TimerHandler pTimerHandler)
		    {	
				 mscene.registerTouchArea(sprite);
			     mscene.attachChild(sprite);  
			sprite.registerEntityModifier(
		 		new SequenceEntityModifier(new PathModifier(duration,path, null, new PathModifier.IPathModifierListener() {
 					@Override public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
 						Debug.d("onPathStarted");
 					}    

 					@Override public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
 						Debug.d("onPathWaypointStarted:  " + pWaypointIndex); 
 					} 

 					@Override public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
 					} 

 					@Override public void onPathFinished(final PathModifier pPathModifier,
 							final IEntity pEntity) {

 						Debug.d("onPathFinished"); 
 						 if(tag.equalsIgnoreCase("moreapps")){
 	     					    // Show the ad.
 	     					
 							  runOnUiThread(new Runnable() {
 					                @Override
 					                public void run() { 
 									interstitial.show();
 									
 					                }
 					            });
 						 }
 					} 
 							}))); 
			 
		    }   
		}));
	} 
	/**
	 * Replaces the default layout with a FrameLayout. It holds the render surface at full size
	 * and, once an ad loads, the banner centred at the top above it.
	 */
	@SuppressLint("NewApi")
	@Override    
	protected void onSetContentView() {    
		super.onSetContentView();  
		 final FrameLayout frameLayout = new FrameLayout(this);   
		   final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,FrameLayout.LayoutParams.FILL_PARENT, Gravity.FILL);   
		   final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);  
		   adView.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		   adView.setAdSize(AdSize.BANNER);
		   adView.setVisibility(View.VISIBLE);
		   adView.refreshDrawableState();  
		   adView.loadAd(new AdRequest.Builder().build());   
		   this.mRenderSurfaceView = new RenderSurfaceView(this); 
		    mRenderSurfaceView.setRenderer(mEngine);
		   final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);  
		   surfaceViewLayoutParams.gravity = Gravity.CENTER;    
		     frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
	// onAdLoaded can fire again on each refresh, and Android will not add a view that already has
	// a parent, so the banner is removed from its old parent before being added again.
	adView.setAdListener(new AdListener() {
	                    @Override
	                    public void onAdLoaded() {
	                    	  
	                        if(adView.getParent() != null) {
	                            ((ViewGroup)adView.getParent()).removeView(adView);
	                        }
	                       
	                        // Add the AdView
	                        frameLayout.addView(adView,  adViewLayoutParams);
	                    }
	                });
	        // setContentView is called last, so the surface view is already in the layout when the
	        // layout becomes the content.
	        setContentView(frameLayout, frameLayoutLayoutParams);
	    }

	/**
	 * Runs once, after delay seconds. The timer removes itself so it does not stay on the scene.
	 * The sprite is then made touchable, attached and moved along path over duration seconds,
	 * starting from the path's first point.
	 */
	private void Buttonsslidemovementforsprite(final PathModifier.Path path, final Sprite sprite,final float duration, final Scene mscene,float delay) {
		this.mScene.registerUpdateHandler(new TimerHandler(delay, new ITimerCallback()
		{

		 public void onTimePassed(final TimerHandler pTimerHandler)
		    {
				 mScene.unregisterUpdateHandler(pTimerHandler);
				 // Unregistering before registering keeps a sprite that slides more than once from
				 // gaining a second entry in the touch list.
				 mscene.unregisterTouchArea(sprite);
				 mscene.registerTouchArea(sprite);
			     mscene.attachChild(sprite);  
			sprite.registerEntityModifier(
		 		new SequenceEntityModifier(new PathModifier(duration, path, null, new PathModifier.IPathModifierListener() {  
 					@Override public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) {
 						Debug.d("onPathStarted");
				
 					}    

 					@Override public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
 						Debug.d("onPathWaypointStarted:  " + pWaypointIndex);  
 						 
 					} 
 				        

 					@Override public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
			
 					} 

 					@Override public void onPathFinished(final PathModifier pPathModifier,
 							final IEntity pEntity) {

 						Debug.d("onPathFinished"); 
 						
 					} 
 							}))); 
			 
		    }   
		}));
	} 
	
	/**
	 * Attaches player and loops it along path at 15 seconds per pass with sine ease in and out,
	 * turning it at waypoints. Waypoint n is the leg from point n to point n+1. With mbackcarpath,
	 * legs 1 and 4 run horizontally and get 90 degrees, leg 2 is vertical and gets 0, and leg 3
	 * keeps leg 2's angle.
	 */
	void pathmodifier(final Sprite player,final PathModifier.Path path ){
 		
 		player.registerEntityModifier(new LoopEntityModifier(new PathModifier(15, path, null, new PathModifier.IPathModifierListener() {   
 			  @Override public void onPathStarted(final PathModifier pPathModifier, final IEntity pEntity) { 
  				Debug.d("onPathStarted"); 
  				// Resets the rotation at the start of each loop, so every pass starts upright
  				// whatever angle the previous pass ended at.
  				player.setRotation(0);  
  			}    
   
  			@Override public void onPathWaypointStarted(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
  				Debug.d("onPathWaypointStarted:  " + pWaypointIndex); 
  				
  			
  				switch(pWaypointIndex) {    
  				case 1:    
  					player.setRotation(90);  
  					break;
  				
  		
  				case 2:     
  				   
  					player.setRotation(0);  
  					break;    
  				
  				case 4:  
  					player.setRotation(90);   
  					break;
  				
  				
  		 	}				 
  			}

  			@Override public void onPathWaypointFinished(final PathModifier pPathModifier, final IEntity pEntity, final int pWaypointIndex) {
  		
  				Debug.d("onPathWaypointFinished: " + pWaypointIndex);  

   				
  			}

  			@Override public void onPathFinished(final PathModifier pPathModifier, final IEntity pEntity) {
  
  				Debug.d("onPathFinished");  
    			 		    				 				
  			}				
  		
  		}, EaseSineInOut.getInstance()))); 
 		mScene.attachChild(player);
 	
  		
 	}  

}
