/*
 * Stores level progress and the sound setting in the activity's private SharedPreferences, and
 * writes the starting values only on the first run.
 */
package manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.mario.Mario;

public class DataManager {
	private static final String PREF_FIRST_RUN = "PREF_FIRST_RUN";
	private SharedPreferences gamePreferences;
	private SharedPreferences.Editor prefEditor;

	public DataManager(Mario activity) {
		gamePreferences = activity.getPreferences(Context.MODE_PRIVATE);
		prefEditor = gamePreferences.edit();
		// The first-run flag reads as true until it is stored, so the defaults are written once
		// and the flag is then cleared; later runs keep the saved values.
		if (isFirstRun()) {
			setInitialLevelDetail();
			setFirstRun(false);
		}
	}
	
	private void setFirstRun(boolean isFirstRun) {
		prefEditor.putBoolean(PREF_FIRST_RUN, isFirstRun);
		prefEditor.commit();
	}

	private boolean isFirstRun() {
		return gamePreferences.getBoolean(PREF_FIRST_RUN, true);
	}

	private void setInitialLevelDetail() {
		prefEditor.putBoolean("soundOn", true).commit();
		// This writes the keys level_1_locked through level_15_locked, each set to false, and
		// commits after every put.
		for (int i = 1; i <= 15; i++) {
			prefEditor.putBoolean("level_" + i + "_locked", false).commit();
		}
	}

	public void setLevelComplete(int level) {
		// Completing level 3 stores true under level_3_locked. getLevelComplete reads the same key
		// and returns false for any level never written.
		prefEditor.putBoolean("level_" + level + "_locked", true).commit();
	}

	public boolean getLevelComplete(int level) {
		return gamePreferences.getBoolean("level_" + level + "_locked", false);
	}
	
	public boolean getSoundValue() {
		return gamePreferences.getBoolean("soundOn", false);
	}

	public void setSoundValue(boolean soundOn) {
		prefEditor.putBoolean("soundOn", soundOn).commit();
	}

}
