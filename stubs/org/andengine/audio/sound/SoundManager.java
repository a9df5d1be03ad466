// Stand-in for AndEngine's SoundManager: the engine's, passed to SoundFactory.
package org.andengine.audio.sound;

public class SoundManager {
}
