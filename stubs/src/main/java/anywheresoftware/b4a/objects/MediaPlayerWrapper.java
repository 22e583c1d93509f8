// Stand-in for the B4A runtime: music, through android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

public class MediaPlayerWrapper {
	private MediaPlayer player;

	public void Initialize2(BA ba, String eventName) {
		// eventName is ignored, so the Complete event of B4A's MediaPlayer is never raised here.
		player = new MediaPlayer();
	}

	/** Loads a file of the assets or of a folder, ready to play. */
	public void Load(String dir, String fileName) throws IOException {
		player.reset();
		if (File.getDirAssets().equals(dir)) {
			try (AssetFileDescriptor fd = BA.applicationContext.getAssets().openFd(fileName)) {
				player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			}
		} else
			player.setDataSource(new java.io.File(dir, fileName).getPath());
		player.prepare();
	}

	public void setLooping(boolean looping) {
		player.setLooping(looping);
	}

	public void Play() {
		player.start();
	}

	public void Pause() {
		if (player.isPlaying())
			player.pause();
	}

	/** Stops playing and goes back to the start, ready to play again. */
	public void Stop() throws IOException {
		player.stop();
		player.prepare();
	}

	public void Release() {
		player.release();
	}
}
