/*
 * Builds level objects, meaning sprites, textures and Box2D bodies, for a parking scene.
 * addtraffic hands texture loading to a new Boxes and returns a sprite that is not attached to
 * anything. textureregion is a single-image loader. addbody chooses a path by name, ignoring case.
 * "levellight" gets a plain attached sprite with no body. "out" and "out2" each get an animated
 * sprite with a body tagged "out" plus an animated overlay from a fixed asset. Any other name gets
 * a rotated sprite with a body tagged "body". The fields region, texture, tileregion,
 * parkingregion and parkingsprite are overwritten by later addbody calls, so they hold only the
 * latest objects that set them.
 */
package com.dortenex.digitalvally.carparking;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

//this class contains functions to add objects to the scene
public class Cars {
	TextureRegion region;
	BitmapTextureAtlas texture;
	TiledTextureRegion tileregion,parkingregion;
	Context context;
	/**
	 * Replaced on every addtraffic call.
	 */
	private Boxes boxobj;
	Sprite bar;
	AnimatedSprite parkingsprite;
	Cars(Context context)
	{
		this.context=context;
	}
	//function to add traffic cars
	Sprite addtraffic(String resource,int texturewidth,int texturehight,
			Engine mengine,float posx,float posy){
		
			// Each call makes its own Boxes and its own atlas, so two traffic cars with the same
			// image load two separate textures.
			boxobj=new Boxes(context);
			TextureRegion trafficregion=boxobj.textureregion(
					resource,texturewidth,texturehight,mengine);
			// The sprite is returned without being attached to a scene or given a body, so the
			// caller has to attach it.
			Sprite traffic=new Sprite(posx,posy,trafficregion);
			return traffic;

	}
		//function to create texture region for bitmap images
	TextureRegion textureregion(String resource,int texturewidth,int texturehight,Engine mengine){
			// Sizing and loading work the same way as in Boxes.textureregion: the atlas must fit
			// the image, which is placed at (0,0).
			BitmapTextureAtlas bitmaptexture=new BitmapTextureAtlas(
					texturewidth,texturehight,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			TextureRegion bitmapregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
					bitmaptexture,context,resource,0,0);
			mengine.getTextureManager().loadTexture(bitmaptexture);
			return bitmapregion;
	}


	//function to add objects to scene
	void addbody(String name,float x,float y,String textureimage,
			int texturewidth,int texturehight,String bodyxml,float rotationangle,
			PhysicsWorld physicsworld,Scene scene,Engine engine){
		// The shape file is opened on every call, even on the levellight path, which never builds
		// a body.
		PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary=new PhysicsEditorShapeLibrary();
		gamePhysicsEditorShapeLibrary.open(context,bodyxml);
		Sprite sprite;
		Body body;
		// The texture field is replaced here on every call, and every branch below draws its main
		// image into it.
		texture=new BitmapTextureAtlas(texturewidth,texturehight,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Because the match ignores case, "OUT2" also takes the animated branch.
		if(!(name.equalsIgnoreCase("out"))&&!(name.equalsIgnoreCase("out2")))
		{
			// The levellight sprite gets no rotation, no body and no touch area.
			if(name.equalsIgnoreCase("levellight"))
			{
				region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						texture,context,textureimage,0,0);
				engine.getTextureManager().loadTexture(texture);
				sprite=new Sprite(x,y,region);
				scene.attachChild(sprite);
				

			}
			else
			{
				region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
						texture,context,textureimage,0,0);
				engine.getTextureManager().loadTexture(texture);
				sprite=new Sprite(x,y,region);
				// The rotation is applied before createBody gets the sprite.
				sprite.setRotation(rotationangle);
				body=gamePhysicsEditorShapeLibrary.createBody(name,sprite,physicsworld);
				body.setUserData("body");
				physicsworld.registerPhysicsConnector(new PhysicsConnector(sprite,body));
				scene.attachChild(sprite);
			}
			
		}
		else
		{
			// The overlay has its own atlas, the same size as texture.
			BitmapTextureAtlas overlay=new BitmapTextureAtlas(texturewidth,texturehight,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			if(name.equalsIgnoreCase("out"))
			{
				// The image and its overlay each have an atlas of the same size, so neither draws
				// over the other; "out" uses 2 columns by 1 row.
				tileregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
						texture,context,textureimage,0,0,2,1);
						parkingregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
						overlay,context,"gfx/out.png",0,0,2,1);
			}
			else
			if(name.equalsIgnoreCase("out2"))
			{
				// "out2" cuts both images into 1 column by 2 rows, so the frames are stacked
				// vertically.
				tileregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				texture,context,textureimage,0,0,1,2);
				parkingregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				overlay,context,"gfx/out2.png",0,0,1,2);
			}
			// Both atlases are loaded before either animated sprite is created from them.
			engine.getTextureManager().loadTexture(texture);
			engine.getTextureManager().loadTexture(overlay);
			
			
			// The overlay sits at the same x and y as the main sprite, so the two line up.
			parkingsprite=new AnimatedSprite(x,y,parkingregion);
			parkingsprite.setCurrentTileIndex(0,0);
			
			// deepCopy gives this sprite its own copy of the tiled region, so its frame changes
			// are not shared through the tileregion field.
			sprite=new AnimatedSprite(x,y,tileregion.deepCopy());
			body=gamePhysicsEditorShapeLibrary.createBody(name,sprite,physicsworld);
			// Only the main sprite gets a body; the overlay has no physics.
			body.setUserData("out");
			physicsworld.registerPhysicsConnector(new PhysicsConnector(sprite,body));
			((AnimatedSprite)sprite).setCurrentTileIndex(0, 0);
			((AnimatedSprite)sprite).animate(200L);
			scene.attachChild(sprite);
			// 200L is the time of one frame in milliseconds, so a two-frame cycle lasts 400 ms,
			// the same as the main sprite.
			parkingsprite.animate(200L);
			// The overlay is attached after the main sprite, so it is drawn on top of it.
			scene.attachChild(parkingsprite);
		}

	}

}
