// Stand-in for AndEngine GLES1's org.anddev.andengine.util.modifier.IModifier.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	/** Applies up to pSecondsElapsed to pItem and returns the seconds it used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	void reset();

	interface IModifierListener<T> {
		void onModifierStarted(IModifier<T> pModifier, T pItem);

		void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
