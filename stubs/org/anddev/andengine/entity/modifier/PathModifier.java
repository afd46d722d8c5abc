// Stand-in for AndEngine GLES1's org.anddev.andengine.entity.modifier.PathModifier: moves an entity
// along the path's waypoints, each leg taking its share of the time by its length, easing each leg.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class PathModifier extends DurationEntityModifier {
	public static class Path {
		private final float[] mCoordinatesX, mCoordinatesY;
		private int mIndex;

		public Path(final int pLength) {
			this.mCoordinatesX = new float[pLength];
			this.mCoordinatesY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mCoordinatesX[this.mIndex] = pX;
			this.mCoordinatesY[this.mIndex] = pY;
			this.mIndex++;
			return this;
		}
	}

	public interface IPathModifierListener {
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}

	private final Path mPath;
	private final IPathModifierListener mPathModifierListener;
	private final IEaseFunction mEaseFunction;
	/** The time at which each leg ends. */
	private final float[] mLegEnds;
	private int mCurrentWaypoint;

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener,
			final IPathModifierListener pPathModifierListener) {
		this(pDuration, pPath, pEntityModifierListener, pPathModifierListener, IEaseFunction.DEFAULT);
	}

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener,
			final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pEntityModifierListener);
		this.mPath = pPath;
		this.mPathModifierListener = pPathModifierListener;
		this.mEaseFunction = pEaseFunction;
		// Nothing checks the waypoint count here: a one-point path gives no legs and fails on its
		// first update, whereas AndEngine's PathModifier throws IllegalArgumentException when the
		// path has fewer than two waypoints.
		final int legs = pPath.mCoordinatesX.length - 1;
		this.mLegEnds = new float[legs];
		float length = 0;
		for (int i = 0; i < legs; i++) {
			length += (float) Math.hypot(pPath.mCoordinatesX[i + 1] - pPath.mCoordinatesX[i], pPath.mCoordinatesY[i + 1] - pPath.mCoordinatesY[i]);
			this.mLegEnds[i] = length;
		}
		for (int i = 0; i < legs; i++) {
			this.mLegEnds[i] = length == 0 ? pDuration * (i + 1) / legs : pDuration * this.mLegEnds[i] / length;
		}
	}

	@Override
	protected void onManagedStarted(final IEntity pEntity) {
		this.mCurrentWaypoint = -1;
		if (this.mPathModifierListener != null) {
			this.mPathModifierListener.onPathStarted(this, pEntity);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final float pDuration, final IEntity pEntity) {
		int leg = 0;
		while (leg < this.mLegEnds.length - 1 && pSecondsElapsed >= this.mLegEnds[leg]) {
			leg++;
		}
		while (this.mCurrentWaypoint < leg) {
			if (this.mCurrentWaypoint >= 0 && this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathWaypointFinished(this, pEntity, this.mCurrentWaypoint);
			}
			this.mCurrentWaypoint++;
			if (this.mPathModifierListener != null) {
				this.mPathModifierListener.onPathWaypointStarted(this, pEntity, this.mCurrentWaypoint);
			}
		}
		final float legStart = leg == 0 ? 0 : this.mLegEnds[leg - 1];
		final float legDuration = this.mLegEnds[leg] - legStart;
		final float percentage = legDuration <= 0 ? 1 : this.mEaseFunction.getPercentage(Math.min(pSecondsElapsed - legStart, legDuration), legDuration);
		final float[] xs = this.mPath.mCoordinatesX, ys = this.mPath.mCoordinatesY;
		pEntity.setPosition(xs[leg] + (xs[leg + 1] - xs[leg]) * percentage, ys[leg] + (ys[leg + 1] - ys[leg]) * percentage);
		if (pSecondsElapsed >= pDuration && this.mPathModifierListener != null) {
			this.mPathModifierListener.onPathWaypointFinished(this, pEntity, leg);
			this.mPathModifierListener.onPathFinished(this, pEntity);
		}
	}
}
