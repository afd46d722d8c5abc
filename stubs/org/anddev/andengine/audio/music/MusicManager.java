// Stand-in for AndEngine GLES1's org.anddev.andengine.audio.music.MusicManager: keeps the music made.
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	private final ArrayList<Music> mMusics = new ArrayList<Music>();

	void add(final Music pMusic) {
		this.mMusics.add(pMusic);
	}
}
