// Stand-in for AndEngine GLES1's org.anddev.andengine.engine.handler.IUpdateHandler.
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
