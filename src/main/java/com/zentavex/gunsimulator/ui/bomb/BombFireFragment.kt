/*
 * Runs the bomb screen for the weapon named in the navigation argument: a countdown with animation
 * and looping sound, then a bundled video, then a broken-screen overlay with a close button. The
 * view model's state flow drives the screen, and handleState updates views and media for each
 * state it receives. The video's completion listener pushes the next two states back into the view
 * model. The binding is assigned in onViewCreated before subscribeViewModel starts collecting,
 * which matters because handleState reads the binding on every state.
 */
package com.zentavex.gunsimulator.ui.bomb

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.activity.MainActivity
import com.zentavex.gunsimulator.databinding.FragmentBombFireBinding
import com.zentavex.gunsimulator.utils.ImmersiveModeUtils
import com.zentavex.gunsimulator.utils.PrefSettings
import kotlinx.coroutines.launch
import model.WeaponType

class BombFireFragment : Fragment(R.layout.fragment_bomb_fire) {
    private val bombFireViewModel: BombFireViewModel by viewModels()
    private val args: BombFireFragmentArgs by navArgs()
    lateinit var binding: FragmentBombFireBinding
    private lateinit var prefSettings: PrefSettings
    var curWeaponEnum: WeaponType? = null
    var mMediaPlayer: MediaPlayer? = null

    /**
     * Shows a toast, then navigates up after 100 ms on the main looper.
     */
    private fun closePage() {
        Toast.makeText(requireContext(),"close", Toast.LENGTH_SHORT).show()
        Handler(Looper.getMainLooper()).postDelayed({
            findNavController().navigateUp()
        }, 100)
    }

    private fun configAnimation() {
        YoYo.with(Techniques.Tada)
            .duration(1500)
            .repeat(50)
            .playOn(binding.imageBrokenScreenClose)
    }

    /**
     * Frees the sound player created in the countdown state before the view is torn down.
     */
    override fun onDestroyView() {
        mMediaPlayer?.apply {
            reset()
            release()
        }
        super.onDestroyView()
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentBombFireBinding.bind(view)
        prefSettings = PrefSettings(requireContext())
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = bombFireViewModel
        // An unknown name leaves curWeaponEnum null, so the title and animation keep their layout
        // defaults and the sound falls back to R.raw.bomb.
        curWeaponEnum = WeaponType.values()
            .firstOrNull { it.name == args.weaponEnumName }

        curWeaponEnum?.let {
            binding.textTitle.setText(it.titleRes)
            binding.lottieAnimation.setAnimation(it.animationRes)
        }

        // An android.resource URI lets the VideoView play the raw video packaged with the app.
        val videoPath = "android.resource://" + requireContext().packageName + "/" + R.raw.powerful_bomb
        val uri = Uri.parse(videoPath)
        binding.videoView.setVideoURI(uri)
        binding.videoView.requestFocus()
        // The BrokenState branch never touches videoView, so hiding the video depends on the
        // VideoPlayingState(false) state being handled first.
        binding.videoView.setOnCompletionListener {
            bombFireViewModel.changeBombState(BombFireState.VideoPlayingState(false))
            bombFireViewModel.changeBombState(BombFireState.BrokenState)
        }

        binding.imageBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.imageBrokenScreenClose.setOnClickListener {
            // Sets plain immersive mode before leaving, replacing the sticky mode that was set
            // when the overlay appeared.
            ImmersiveModeUtils.setImmersiveMode(activity as MainActivity)
            closePage()
        }

        // The Tada animation runs 50 times at 1500 ms each on the close icon, even while the icon
        // is hidden.
        configAnimation()
        subscribeViewModel()
    }

    private fun subscribeViewModel() {
        // Collects on the view lifecycle, so a recreated view has one collector.
        viewLifecycleOwner.lifecycleScope.launch {
            bombFireViewModel.state.collect {
                handleState(it)
            }
        }
    }

    private fun handleState(state: BombFireState) {
        when (state) {
            is BombFireState.IdleState -> {

            }

            is BombFireState.CountingDownState -> {
                // The speed is the animation duration divided by the countdown seconds, then by
                // 1000, so one play fills the countdown. For example, 6000 ms over 3 seconds gives
                // speed 2, so one play takes 3 s. The !! throws if second is null.
                if (curWeaponEnum == WeaponType.POWERFUL_BOMB) {
                    binding.lottieAnimation.setSpeed(
                        ((binding.lottieAnimation.duration / bombFireViewModel.second.value?.toFloat()!!) / 1000)
                    )
                }
                binding.lottieAnimation.playAnimation()
                // The sound loops until the VideoPlayingState branch stops it. If create returns
                // null, mMediaPlayer stays null.
                mMediaPlayer = MediaPlayer.create(context, curWeaponEnum?.soundRes ?: R.raw.bomb)?.apply {
                    isLooping = true
                    start()
                }
            }

            is BombFireState.VideoPlayingState -> {
                mMediaPlayer?.stop()
                binding.videoView.isVisible = state.isActive
                if (state.isActive) {
                    binding.videoView.start()
                }
            }

            is BombFireState.BrokenState -> {

            }
        }

        // Every state except BrokenState hides the overlay and close button. Sticky immersive mode
        // is applied only when they are shown.
        binding.imageBrokenScreen.isVisible = state is BombFireState.BrokenState
        binding.imageBrokenScreenClose.isVisible = state is BombFireState.BrokenState
        if (binding.imageBrokenScreenClose.isVisible) {
            ImmersiveModeUtils.setStickyImmersiveMode(activity as MainActivity)
        }
    }
}
