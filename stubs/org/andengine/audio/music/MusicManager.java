// Stand-in for AndEngine's MusicManager: the engine's, passed to MusicFactory.
package org.andengine.audio.music;

public class MusicManager {
}
