// Stand-in for AndEngine's Music: keeps its playing, looping and position state; no sound is made.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying, mLooping;
	private int mPosition;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void seekTo(int pMilliseconds) {
		mPosition = pMilliseconds;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}
