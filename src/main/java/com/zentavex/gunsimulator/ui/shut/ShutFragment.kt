/*
 * Runs the firing screen. onViewCreated reads the weapon and its category from the navigation
 * arguments, sets the magazine size (30 for a rifle, 15 otherwise) and connects the view model's
 * LiveData to the bullet list, the reload dialog, the camera preview and the torch. Touches and
 * accelerometer shakes both go through fire, which lets the view model lower the count; the sound,
 * vibration and flash play only when the count actually drops. The shake listener is registered in
 * onResume and removed in onPause.
 */
package com.zentavex.gunsimulator.ui.shut

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zentavex.gunsimulator.R
import com.zentavex.gunsimulator.databinding.FragmentShutBinding
import com.zentavex.gunsimulator.ui.dialog.ReloadDialog
import com.zentavex.gunsimulator.utils.ImmersiveModeUtils
import com.zentavex.gunsimulator.utils.PrefSettings
import com.zentavex.gunsimulator.utils.SoundPlayer
import com.zentavex.gunsimulator.utils.TorchStrobeController
import kotlin.math.sqrt
import model.Buffer
import model.ShutMode
import model.WeaponType
import permission.PermissionHelper

/**
 * The gun screen: a touch on the weapon (or a shake, in shake mode) fires one bullet, with the
 * weapon's sound, a vibration and a torch flash as the toggles say; an empty magazine asks for a
 * reload.
 */
class ShutFragment : Fragment(R.layout.fragment_shut), SensorEventListener {
    private val args: ShutFragmentArgs by navArgs()
    private val viewModel: ShutViewModel by viewModels()
    private lateinit var binding: FragmentShutBinding
    private lateinit var prefSettings: PrefSettings
    private lateinit var modeAdapter: ShutModeAdapter
    /**
     * Stays null when args.weaponEnumName matches no WeaponType, and then the weapon gets no
     * background and plays no sound.
     */
    private var weapon: WeaponType? = null
    /**
     * Magazine size, set from the category in onViewCreated and passed to every fire and refill
     * call.
     */
    private var bulletLimit = GUN_BULLETS
    /**
     * Time in ms of the last shake that counted, used for the gap check in onSensorChanged.
     */
    private var lastShake = 0L
    /**
     * Kept so stopCamera can unbind; it is null while no preview is bound.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Main-looper handler that runs the delayed torch stop after each flash.
     */
    private val handler = Handler(Looper.getMainLooper())

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentShutBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.fragment = this
        binding.viewModel = viewModel
        prefSettings = PrefSettings(requireContext())

        weapon = WeaponType.values().firstOrNull { it.name == args.weaponEnumName }
        // The category argument is compared with Buffer.RIFLE's name: "RIFLE" gives a 30-bullet
        // magazine, and "GUN" or "BOMB" gives 15.
        val rifle = args.weaponEnumType == Buffer.RIFLE.name
        bulletLimit = if (rifle) RIFLE_BULLETS else GUN_BULLETS
        weapon?.let { binding.layoutWeapon.setBackgroundResource(it.imageRes) }

        val bulletAdapter = BulletAdapter(rifle)
        binding.rvBullet.adapter = bulletAdapter
        // Picking a mode saves it and updates the adapter's current mode, which the touch and
        // shake paths read.
        modeAdapter = ShutModeAdapter(prefSettings) { mode ->
            prefSettings.shutModeName = mode.name
            modeAdapter.setShutMode(mode)
        }
        binding.rvShutMode.adapter = modeAdapter
        // The count is seeded only when the view model has none, so a view model that outlives the
        // view keeps its count.
        if (viewModel.bulletCount.value == null) viewModel.setInitBulletCount(bulletLimit)

        viewModel.bulletCount.observe(viewLifecycleOwner) { bulletAdapter.setCount(it) }
        viewModel.bulletFinished.observe(viewLifecycleOwner) { finished -> if (finished) askReload() }
        // LiveData hands its current value to a new observer, so the camera starts or stops as
        // soon as the view exists.
        viewModel.isCameraEnabled.observe(viewLifecycleOwner) { enabled -> if (enabled) startCamera() else stopCamera() }
        // Switching the torch off also stops a strobe that a recent shot has started.
        viewModel.isTorchEnabled.observe(viewLifecycleOwner) { enabled ->
            if (!enabled) TorchStrobeController.getInstance(requireContext()).stopStrobe()
        }

        // Only ACTION_DOWN counts, so one touch gives at most one shot, and every event is
        // consumed. In shake mode touches do nothing.
        binding.layoutWeapon.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN && modeAdapter.curShutMode != ShutMode.SHAKE) fire(false)
            true
        }
        binding.imageBack.setOnClickListener { findNavController().navigateUp() }
        ImmersiveModeUtils.setStickyImmersiveMode(requireActivity())
    }

    /** The eye: hides every control but itself, or shows them again. */
    fun changeEyeVisibility() = viewModel.changeEyeVisibility()

    /** The reload button refills the magazine. */
    fun resetBulletCount() = viewModel.resetBulletCount(bulletLimit)

    /**
     * The counts before and after setFire are compared, and effects run only when the count fell
     * (for example 15 to 14). A null count is read as a full magazine.
     */
    private fun fire(touchEnabled: Boolean) {
        val before = viewModel.bulletCount.value ?: bulletLimit
        viewModel.setFire(touchEnabled, bulletLimit)
        if ((viewModel.bulletCount.value ?: bulletLimit) < before) onShot()
    }

    private fun onShot() {
        val context = requireContext()
        // Sound needs a known weapon as well as the sound toggle.
        if (viewModel.isSoundEnabled.value == true) weapon?.let { SoundPlayer.play(context, it.soundRes) }
        if (viewModel.isVibrationEnabled.value == true) {
            context.getSystemService(Vibrator::class.java)
                .vibrate(VibrationEffect.createOneShot(VIBRATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        }
        if (viewModel.isTorchEnabled.value == true) {
            // Each shot starts the strobe and posts its own stop FLASH_MS (400 ms) later.
            val torch = TorchStrobeController.getInstance(context)
            torch.startStrobe()
            handler.postDelayed({ torch.stopStrobe() }, FLASH_MS)
        }
    }

    private fun askReload() {
        // A true answer refills the magazine to bulletLimit; otherwise it stays as it is.
        ReloadDialog.show(requireActivity(), object : ReloadDialog.ReloadListener {
            override fun onResult(result: Boolean) {
                if (result) resetBulletCount()
            }
        })
    }

    /** The camera shows behind the weapon; without a camera, or its permission, the toggle goes off. */
    private fun startCamera() {
        val context = requireContext()
        // Without the permission, it asks for it and retries only if the permission was granted
        // and the view still exists; otherwise the camera toggle is turned off.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.request(context, arrayOf(Manifest.permission.CAMERA)) { granted ->
                if (granted && view != null) startCamera() else viewModel.disableCamera()
            }
            return
        }
        val future = try {
            ProcessCameraProvider.getInstance(context)
        } catch (e: IllegalStateException) {
            // this build has no CameraX camera implementation: off once the toggle has saved on
            view?.post { viewModel.disableCamera() }
            return
        }
        // Runs on the main executor once the provider future completes. It unbinds earlier use
        // cases, then binds a back-camera preview to the view lifecycle, so the preview ends with
        // the view. Any exception, including one from future.get, turns the camera toggle off.
        future.addListener({
            try {
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(binding.layoutPreviewView.surfaceProvider)
                val provider = future.get()
                provider.unbindAll()
                provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview)
                cameraProvider = provider
            } catch (e: Exception) {
                viewModel.disableCamera()
            }
        }, ContextCompat.getMainExecutor(context))
    }

    private fun stopCamera() {
        cameraProvider?.unbindAll()
        cameraProvider = null
    }

    override fun onResume() {
        super.onResume()
        val sensors = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Listens to the accelerometer at game rate; a device without one never fires by shake.
        sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let { sensors.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
    }

    override fun onPause() {
        (requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        super.onPause()
    }

    /** A shake fires, unless the touch mode is on. */
    override fun onSensorChanged(event: SensorEvent) {
        // Each axis is divided by earth gravity, so the magnitude is in g (about 1 at rest).
        val (x, y, z) = event.values.map { it / SensorManager.GRAVITY_EARTH }
        val now = System.currentTimeMillis()
        // A shake must reach 2.5 g and come at least 400 ms after the last counted shake: 3.0 g
        // only 300 ms after the last one is ignored, and so is 2.0 g at any time.
        if (sqrt(x * x + y * y + z * z) < SHAKE_G || now - lastShake < SHAKE_GAP_MS) return
        lastShake = now
        // The flag tells setFire whether touch mode is selected; a shake reaches fire in either
        // mode.
        fire(modeAdapter.curShutMode == ShutMode.TOUCH)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        const val GUN_BULLETS = 15
        const val RIFLE_BULLETS = 30
        private const val VIBRATION_MS = 60L
        private const val FLASH_MS = 400L
        private const val SHAKE_G = 2.5f
        private const val SHAKE_GAP_MS = 400L
    }
}
