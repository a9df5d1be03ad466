/*
 * Loads the background music and four sound effects from the Sound/ asset folder into public
 * fields. It uses the music and sound managers of the engine owned by the activity that is passed
 * in.
 */
package manager;

import com.example.mario.Mario;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class AudioManager {
	public Sound cactus, feather, checkPoint, jump;
	public Music bgMusic;
	
	public AudioManager(Mario activity){
		// Both factories are pointed at Sound/ before any load, so the bare file names below
		// resolve inside that folder.
		MusicFactory.setAssetBasePath("Sound/");
		SoundFactory.setAssetBasePath("Sound/");
		// All five loads share one try block, so if one throws, it and every field assigned after
		// it stay null.
		try {
			bgMusic = MusicFactory.createMusicFromAsset(activity.getEngine().getMusicManager(), activity, "BG.ogg");
			cactus = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "CACTUS.ogg");
			feather = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "Feather.ogg");
			checkPoint = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "CHECK_POINT.ogg");
			jump = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "JUMP.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
