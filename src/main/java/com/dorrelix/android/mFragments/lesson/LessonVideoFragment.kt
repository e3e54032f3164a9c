/*
 * Plays one video, whose address comes from the hosting activity's intent extras, in a Media3
 * ExoPlayer shown by a PlayerView with its own back, play/pause and fullscreen buttons. The player
 * is built in onResume only when none exists and released in onPause. Release saves the play flag,
 * item index and position, so the next build resumes where playback stopped. The isFullscreen flag
 * is shared by the fullscreen button and the system back callback, which leaves fullscreen first
 * and only otherwise closes the activity.
 */
package com.dorrelix.android.mFragments.lesson

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.dorrelix.android.R

class LessonVideoFragment : Fragment() {
    private val logTag = "VideoDetailFragment"

    /**
     * Read from the "videoUrl" extra in onCreate; initializePlayer parses it into the media item.
     */
    private lateinit var mVideoUrl: String
    /**
     * Playback state saved by releasePlayer and fed back into the next player built by
     * initializePlayer; on first start it begins at item 0, position 0 ms, playing once ready.
     */
    private var playWhenReady = true
    private var currentWindow = 0
    private var playbackPosition: Long = 0
    private var exoPlayer: ExoPlayer? = null
    private lateinit var playerView: PlayerView
    private lateinit var btnBack: ImageButton
    private lateinit var btnPlayPause: ImageButton
    private lateinit var btnFullScreen: ImageButton

    private lateinit var window: Window

    private var isFullscreen = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the callback is only active while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isFullscreen) {
                        exitFullScreen()
                    } else {
                        requireActivity().finish()
                    }
                }
            }
        )

        val bundle: Bundle? = activity?.intent?.extras
        if (bundle != null) {
            mVideoUrl = bundle.getString("videoUrl").toString()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        window = requireActivity().window
        playerView = view.findViewById(R.id.mPlayerView)
        // The control buttons live inside the player view's layout, so they are looked up on
        // playerView rather than on the root view.
        btnBack = playerView.findViewById(R.id.back_btn)
        btnPlayPause = playerView.findViewById(R.id.btnTogglePlay)
        btnFullScreen = playerView.findViewById(R.id.btnFullScreenVersion)
        btnBack.setOnClickListener { onBackClicked(it) }
        btnPlayPause.setOnClickListener {
            onPlayPauseClicked(it)
        }

        btnFullScreen.setOnClickListener {
            onFullScreenClicked(it)
        }

        ViewCompat.setOnApplyWindowInsetsListener(playerView) { v, insets ->
            applyWindowInsets(v, insets)
        }
    }

    /**
     * Fullscreen here means locking the activity to landscape and swapping the button icon; the
     * cast requires the player view's parent to be a RelativeLayout.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun enterFullScreen() {
        // Change the image for the fullscreen button
        btnFullScreen.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.exo_screen_full_2
            )
        )

        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

        // Set full screen dimensions
        val layoutParams = playerView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
        playerView.layoutParams = layoutParams

        isFullscreen = true
    }

    private fun exitFullScreen() {
        // Change the image for the fullscreen button
        btnFullScreen.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.exo_screen_full
            )
        )

        // Exit fullscreen by returning to portrait orientation
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Same MATCH_PARENT size as enterFullScreen, so orientation and icon are what tell the two
        // states apart.
        val layoutParams = playerView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT
        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT
        playerView.layoutParams = layoutParams
        isFullscreen = false
    }

    /**
     * Only called when exoPlayer is null, so one player exists at a time; the seek restores the
     * state saved by releasePlayer before prepare starts loading.
     */
    private fun initializePlayer() {
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        playerView.player = exoPlayer
        val mediaItem = MediaItem.fromUri(Uri.parse(mVideoUrl))
        exoPlayer!!.apply {
            this.setMediaItem(mediaItem)
            this.playWhenReady = this@LessonVideoFragment.playWhenReady
            this.seekTo(currentWindow, playbackPosition)
            this.addListener(playerListener)
            this.prepare()
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().finish()
    }

    /**
     * Chooses by the player's live isPlaying rather than a stored flag, so the button follows
     * pauses made elsewhere.
     */
    private fun onPlayPauseClicked(view: View) {
        if (exoPlayer!!.isPlaying) {
            pausePlayback()
        } else {
            startPlayback()
        }
    }

    private fun onFullScreenClicked(view: View) {
        if (isFullscreen) {
            exitFullScreen()
        } else {
            enterFullScreen()
        }
    }

    /**
     * Pads the player by the system bar sizes and returns CONSUMED, so child views do not apply
     * the same insets again.
     */
    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Apply the insets
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        return WindowInsetsCompat.CONSUMED
    }


    private fun pausePlayback() {
        // The icon shows the action the next tap will perform.
        btnPlayPause.setImageResource(R.drawable.icon_play)
        exoPlayer?.pause()
    }

    private fun startPlayback() {
        btnPlayPause.setImageResource(R.drawable.icon_pause)
        exoPlayer?.play()
    }

    /**
     * Built once and kept in a field so removeListener in releasePlayer gets the same instance
     * that addListener registered.
     */
    private val playerListener: Player.Listener = createPlayerListener()
    private fun createPlayerListener(): Player.Listener {
        return object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                var stateString = "UNKNOWN STATE"
                when (playbackState) {
                    ExoPlayer.STATE_IDLE -> stateString = "ExoPlayer.STATE_IDLE"
                    ExoPlayer.STATE_BUFFERING -> stateString = "ExoPlayer.STATE_BUFFERING"
                    ExoPlayer.STATE_READY -> stateString = "ExoPlayer.STATE_READY"
                    ExoPlayer.STATE_ENDED -> stateString = "ExoPlayer.STATE_ENDED"
                }
                Log.d(logTag, "changed state to $stateString")
            }


            override fun onPlayerError(error: PlaybackException) {
                Log.d(logTag, "Error: ${error.message}")
            }
        }
    }

    private fun releasePlayer() {
        if (exoPlayer != null) {
            // Values are read before release, since the instance is dropped afterwards and the
            // next player needs them to resume.
            playWhenReady = exoPlayer!!.playWhenReady
            currentWindow = exoPlayer!!.currentMediaItemIndex
            playbackPosition = exoPlayer!!.currentPosition
            exoPlayer!!.apply {
                removeListener(playerListener)
                release()
            }
            exoPlayer = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_detail, container, false)
    }


    /**
     * Releasing on pause and rebuilding on resume means no player is held while the fragment is
     * not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        if (exoPlayer == null) {
            initializePlayer()
        }
    }

}
