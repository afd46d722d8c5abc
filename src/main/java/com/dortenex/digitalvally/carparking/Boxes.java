/*
 * Loads image assets into textures and gives sprites Box2D bodies in an AndEngine scene. Both
 * texture methods create a fresh atlas of the caller's size, place the image at its top-left
 * corner, and load the atlas through the engine's texture manager before returning the region.
 * addbody reads a shape file, rotates the given sprite, builds a body for it, tags the body, links
 * sprite and body, and attaches the sprite to the scene as a touch area. The context given to the
 * constructor is used by every method to reach the assets.
 */
package com.dortenex.digitalvally.carparking;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.Body;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Boxes {
	TextureRegion region;
	BitmapTextureAtlas texture;
	Sprite sprite;
	Context context;
	int i=0;
	public Boxes(Context context){
		this.context=context;
	}
	
	//function to create texture region for bitmap images
	TextureRegion textureregion(String resource,int texturewidth,int texturehight,Engine mengine){
		// The atlas must be at least as large as the image, because the image is placed at (0,0).
		BitmapTextureAtlas bitmaptexture=new BitmapTextureAtlas(
				texturewidth,texturehight,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		TextureRegion bitmapregion=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				bitmaptexture,context,resource,0,0);
		// Loading the atlas into the texture manager is what lets sprites that use this region be
		// drawn.
		mengine.getTextureManager().loadTexture(bitmaptexture);
		return bitmapregion;
	}
	//function to create texture region for tile images
	TiledTextureRegion tiletextureregion(String resource,int texturewidth,int texturehight,int column,int row,Engine mengine){
		BitmapTextureAtlas bitmaptexture=new BitmapTextureAtlas(
				texturewidth,texturehight,TextureOptions.NEAREST);
		// The image is cut into column by row equal tiles; for example, 2 and 1 give two frames
		// side by side.
		TiledTextureRegion mtiletextureregion=BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				bitmaptexture,context,resource,0,0,column,row);
		mengine.getTextureManager().loadTexture(bitmaptexture);
		return mtiletextureregion;
	}
	
	//function to add objects to scene
	Body addbody(String name,Sprite sprite,float x,float y,String textureimage,
			int texturewidth,int texturehight,String bodyxml,float rotationangle,
			PhysicsWorld physicsworld,Scene scene,Engine engine){
		PhysicsEditorShapeLibrary gamePhysicsEditorShapeLibrary=new PhysicsEditorShapeLibrary();
		gamePhysicsEditorShapeLibrary.open(context,bodyxml);
		texture=new BitmapTextureAtlas(texturewidth,texturehight,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		region=BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				texture,context,textureimage,0,0);
		engine.getTextureManager().loadTexture(texture);
		// The rotation is set before the body is built, so it is already in place when the sprite
		// is handed to createBody.
		sprite.setRotation(rotationangle);
		// The body is built from the shape named name in the opened file, so that name must exist
		// there.
		Body body=gamePhysicsEditorShapeLibrary.createBody(name,sprite,physicsworld);
		if(name=="out"){
		body.setUserData("out");
		}else{
		body.setUserData("body");
		}
		// The connector makes the sprite follow the body's position and angle on each physics
		// step.
		physicsworld.registerPhysicsConnector(new PhysicsConnector(sprite,body));
		scene.attachChild(sprite);
		// Registering the sprite as a touch area lets the scene send touch events to it.
		scene.registerTouchArea(sprite);
		
		return body;
	}
	
}
