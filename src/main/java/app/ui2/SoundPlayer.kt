/*
 * Lets a SoundPlayerHost play a raw resource once: a MediaPlayer is created from the context and
 * started right away, and the caller gets no handle to it.
 */
package app.ui2

import android.content.Context
import android.media.MediaPlayer
import androidx.annotation.RawRes

fun SoundPlayerHost.playRawSound(context: Context, @RawRes rawSound: Int) {
    MediaPlayer.create(context, rawSound).apply {
        start()

        // Releases the created player once playback has finished
        setOnCompletionListener { mediaPlayer ->
            releasePlayer(mediaPlayer)
        }
    }
}

private fun MediaPlayer.releasePlayer(mediaPlayer: MediaPlayer) {
    release()
}
