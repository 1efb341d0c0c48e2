/*
 * Shows one video's detail screen. It asks the view model for the video by the navigation
 * argument's id and passes the same id to addVideoView. When the video data arrives, it sets the
 * title and rebuilds an ExoPlayer for the file URL. The player follows the lifecycle: it is built
 * in onStart and released in onStop on API 24 and later, and built in onResume and released in
 * onPause below that. Position, item index and play flag are kept in fields between a release and
 * the next build. A full-screen button switches orientation, and view-model events drive back
 * navigation and error dialogs.
 */
package pro.gardevan.walkingsiberia.presentation.ui.information.videos.detail

import androidx.fragment.app.Fragment
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.Util
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pro.gardevan.walkingsiberia.R
import pro.gardevan.walkingsiberia.databinding.FragmentVideosDetailBinding
import pro.gardevan.walkingsiberia.extensions.hideKeyboard
import pro.gardevan.walkingsiberia.extensions.isKeyboardOpen
import pro.gardevan.walkingsiberia.extensions.observeWithLifecycle
import pro.gardevan.walkingsiberia.extensions.setSafeOnClickListener
import pro.gardevan.walkingsiberia.presentation.common.State
import pro.gardevan.walkingsiberia.presentation.entities.videos.VideoUi
import pro.gardevan.walkingsiberia.presentation.navigator.AppNavigator
import pro.gardevan.walkingsiberia.utils.Utils

@AndroidEntryPoint(Fragment::class)
class VideosDetailFragment : Hilt_VideosDetailFragment(R.layout.fragment_videos_detail) {

    @Inject lateinit var navigator: AppNavigator
    private val viewModel: VideosDetailViewModel by viewModels()
    private val viewBinding: FragmentVideosDetailBinding by viewBinding(FragmentVideosDetailBinding::bind)
    private val args: VideosDetailFragmentArgs by navArgs()

    /**
     * Null whenever no player is live; releasePlayer resets it so onResume can tell that a rebuild
     * is needed.
     */
    private var player: ExoPlayer? = null
    /**
     * Written by releasePlayer and read by initializePlayer's seekTo, so a stop and start resumes
     * where playback left off.
     */
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    /**
     * Starts true so the first build plays at once; releasePlayer sets it to false, so builds
     * after a release start paused.
     */
    private var playWhenReady: Boolean = true
    private var videoUrl: String? = null
    private lateinit var imageViewFullScreen: ImageView

    companion object {
        private const val TAG = "VideosDetailFragment"
        /**
         * Lives in the companion, so the flag outlasts this fragment instance, and a new instance
         * starts with the last value.
         */
        var isFullScreen = false
        /**
         * Milliseconds; used for both the seek-back and seek-forward step sizes.
         */
        const val TEN_SECONDS = 10000L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // On API 24 and later the player exists from onStart; older versions wait for onResume.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            initializePlayer()
        }
        hideKeyboardIfOpen()
    }

    private fun hideKeyboardIfOpen() {
        if (requireActivity().isKeyboardOpen()) {
            requireActivity().hideKeyboard()
        }
    }

    override fun onResume() {
        super.onResume()
        // On newer versions this branch only runs if onStart left no player.
        if (Util.SDK_INT < Build.VERSION_CODES.N || player == null) {
            initializePlayer()
        }
    }

    private fun initializePlayer() {
        // A player created earlier (e.g. before the video data arrived) would otherwise never be released
        player?.release()
        player = ExoPlayer.Builder(requireContext())
            .setSeekBackIncrementMs(TEN_SECONDS)
            .setSeekForwardIncrementMs(TEN_SECONDS)
            .build()
            .also { exoPlayer ->
                viewBinding.videoView.player = exoPlayer
                // Without a URL yet, the player is attached to the view but given no media;
                // updateUi calls initializePlayer again once data arrives.
                videoUrl?.let { videoUrl ->
                    val mediaItem = MediaItem.fromUri(videoUrl)
                    exoPlayer.setMediaItem(mediaItem)
                    exoPlayer.playWhenReady = playWhenReady
                    // Restores the saved item index and position, for example 42000 ms after a
                    // stop at that point; both are 0 on first build.
                    exoPlayer.seekTo(currentWindow, playbackPosition)
                    exoPlayer.prepare()
                }
            }
    }

    private fun releasePlayer() {
        player?.let { exoPlayer ->
            playbackPosition = exoPlayer.currentPosition
            currentWindow = exoPlayer.currentMediaItemIndex
            exoPlayer.playWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
            Log.d(TAG, "releasePlayer: release")
        }
        // Runs even when no player existed, so the next build always starts paused.
        playWhenReady = false
        player = null
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    private fun setUpUi() {
        // initView must run before setFullScreen, because the click listener reads the lateinit
        // image view.
        initView()
        setFullScreen()
        getVideo()
        addVideoView()
        setUpClicks()
        observeVideoData()
        subscribeToEvents()
    }

    private fun initView() {
        // The !! throws if the layout has no view with this id.
        imageViewFullScreen = requireView().findViewById<ImageView>(R.id.imageViewFullScreen)!!
    }

    private fun setFullScreen() {
        imageViewFullScreen.setSafeOnClickListener {
            // The branch is chosen from the state before the tap: from false, the tap shows the
            // exit icon and locks to sensor landscape, and the flag then becomes true.
            if (!isFullScreen) {
                imageViewFullScreen.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_fullscreen_exit
                    )
                )
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
                imageViewFullScreen.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_fullscreen
                    )
                )
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            isFullScreen = !isFullScreen
        }
    }

    private fun getVideo() {
        viewModel.getVideoById(args.videoId)
    }

    private fun addVideoView() {
        viewModel.addVideoView(args.videoId)
    }

    private fun setUpClicks() {
        viewBinding.btnBack.setSafeOnClickListener {
            onButtonBackClicked()
        }
    }

    private fun onButtonBackClicked() {
        viewModel.buttonBackClicked()
    }

    private fun observeVideoData() {
        // Collected only while at least STARTED, so UI updates stop between onStop and the next
        // onStart.
        viewModel.video.observeWithLifecycle(this, Lifecycle.State.STARTED) { uiState ->
            with(viewBinding) {
                when (uiState) {
                    is State.LoadingState -> {
                        progressBar.isVisible = true
                    }
                    is State.DataState -> {
                        progressBar.isVisible = false
                        // Assumes a DataState always carries non-null data; a null value throws
                        // here.
                        updateUi(uiState.data!!)
                    }
                    is State.ErrorState -> {
                        progressBar.isVisible = false
                        Log.d(TAG, "observeVideoData: ${uiState.errorMessage}")
                    }
                    is State.DefaultState -> Unit
                }
            }
        }
        // This result only logs on success; an error is handed to the view model, which is
        // expected to emit the ShowErrorDialog event handled in subscribeToEvents.
        viewModel.videoView.observeWithLifecycle(this, Lifecycle.State.STARTED) { uiState ->
            when (uiState) {
                is State.LoadingState -> {
                }
                is State.DataState -> {
                    Log.d(TAG, "observeVideoData: Video view has been added")
                }
                is State.ErrorState -> {
                    showErrorDialog(uiState.errorMessage)
                    Log.d(TAG, "observeVideoData: ${uiState.errorMessage}")
                }
                is State.DefaultState -> Unit
            }
        }
    }

    private fun updateUi(data: VideoUi) {
        viewBinding.tvVideoTitle.text = data.title
        // The URL must be stored before initializePlayer, which releases any player built without
        // media and builds one that loads this file.
        videoUrl = data.file
        initializePlayer()
    }

    private fun showErrorDialog(message: String) {
        // Routes the message through the view model instead of showing it directly, so the dialog
        // appears from the event collector below.
        viewModel.showErrorDialog(message)
    }

    private fun subscribeToEvents() {
        // Each event type maps to one action: back navigation through the injected navigator, or a
        // dialog with the event's text.
        viewModel.eventsFlow.observeWithLifecycle(this, Lifecycle.State.STARTED) { events ->
            when (events) {
                is VideosDetailViewModel.Event.NavigateToPreviousScreen -> {
                    navigateBack()
                }
                is VideosDetailViewModel.Event.ShowErrorDialog -> {
                    Utils.showErrorDialog(requireContext(), events.text)
                }
            }
        }
    }

    private fun navigateBack() {
        navigator.navigateUp()
    }
}
