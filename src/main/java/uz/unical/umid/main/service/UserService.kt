/*
 * Loops the new_order sound while the service lives. onCreate starts it and onDestroy stops and
 * releases the player; a null from MediaPlayer.create means silence.
 */
package uz.unical.umid.main.service

import android.media.MediaPlayer
import androidx.lifecycle.LifecycleService
import uz.unical.umid.main.R

class UserService : LifecycleService() {

    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate() {
        super.onCreate()
        mediaPlayer = MediaPlayer.create(this, R.raw.new_order)?.apply {
            isLooping = true
            start()
        }
    }

    override fun onDestroy() {
        mediaPlayer?.stop()
        mediaPlayer?.release()
        super.onDestroy()
    }
}
