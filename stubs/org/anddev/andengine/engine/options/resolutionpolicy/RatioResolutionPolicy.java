// Stand-in for AndEngine GLES1's org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * Both ratios are ignored; AndEngine sizes the view to keep this aspect ratio.
	 */
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
