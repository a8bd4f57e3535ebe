package dalrivio.coup.gamebaichamnet;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import dalrivio.coup.gamebaichamnet.common.GameConfig;

/**
 * Sound effects by id and the two background tracks, loaded through Assets.SkinHolder.manager.
 * Effects play only while AppState's sound switch is on, music only while its music switch is on.
 */
public class SoundManager {

	// Every effect id the screens play: sounds/<id>.wav
	private static final int[] SOUND_IDS = { 0, 4, 5, 102, 106, 107, 115, 116, 127, 129, 130, 131, 132, 133, 134,
			137, 138, 141, 142, 143 };
	private static final String[] MUSIC = { "music/background0.wav", "music/background1.wav" };

	private static Music currentMusic;

	/** Queues every effect and track on the shared manager; MainGame.create calls it. */
	public static void queue() {
		AssetManager manager = Assets.SkinHolder.manager;
		for (int id : SOUND_IDS) {
			manager.load(soundPath(id), Sound.class);
		}
		for (String path : MUSIC) {
			manager.load(path, Music.class);
		}
	}

	private static String soundPath(int id) {
		return "sounds/" + id + ".wav";
	}

	/** Plays effect id once; nothing while sound is off or before the effect has loaded. */
	public static void play(int id) {
		if (AppState.instance == null || !AppState.instance.soundOn) {
			return;
		}
		String path = soundPath(id);
		if (Assets.SkinHolder.manager.isLoaded(path, Sound.class)) {
			Assets.SkinHolder.manager.get(path, Sound.class).play();
		}
	}

	/** Loops track 0 or 1 in place of the current one; it stays silent while music is off. */
	public static void playBackground(int track) {
		String path = MUSIC[Math.abs(track) % MUSIC.length];
		if (!Assets.SkinHolder.manager.isLoaded(path, Music.class)) {
			return;
		}
		Music music = Assets.SkinHolder.manager.get(path, Music.class);
		if (currentMusic != null && currentMusic != music) {
			currentMusic.stop();
		}
		currentMusic = music;
		currentMusic.setLooping(true);
		if (AppState.instance != null && AppState.instance.musicOn) {
			currentMusic.play();
		}
	}

	public static Music getCurrentMusic() {
		return currentMusic;
	}

	/**
	 * Applies AppState's switches: music pauses or resumes, the decorative animations and the
	 * jackpot light follow animOn, invites follow notificationOn.
	 */
	public static void applySettings() {
		AppState state = AppState.instance;
		if (state == null) {
			return;
		}
		if (currentMusic != null) {
			if (state.musicOn && !currentMusic.isPlaying()) {
				currentMusic.play();
			} else if (!state.musicOn && currentMusic.isPlaying()) {
				currentMusic.pause();
			}
		}
		GameConfig.bonusActive = state.animOn;
		Menu.GameState.effectsActive = state.animOn;
		Menu.GameState.setInvitesEnabled(state.notificationOn);
	}
}
