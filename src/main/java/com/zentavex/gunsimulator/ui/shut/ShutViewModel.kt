/*
 * Holds the shooting screen's state. Four toggles (torch, sound, vibration and camera) are seeded
 * from PrefSettings and written back on each change, while eye visibility and ammo last only as
 * long as the ViewModel. Ammo is unset until setInitBulletCount is called. After that, setFire
 * removes one round per shot and raises bulletFinished when the last round is fired, and
 * resetBulletCount refills the ammo and clears the flag.
 */
package com.zentavex.gunsimulator.ui.shut

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zentavex.gunsimulator.utils.PrefSettings

class ShutViewModel(application: Application) : AndroidViewModel(application) {

    private val prefSettings = PrefSettings(application)

    private val _isTorchEnabled = MutableLiveData(prefSettings.torchEnabled)
    val isTorchEnabled: LiveData<Boolean> get() = _isTorchEnabled

    private val _isSoundEnabled = MutableLiveData(prefSettings.soundEnabled)
    val isSoundEnabled: LiveData<Boolean> get() = _isSoundEnabled

    private val _isVibrationEnabled = MutableLiveData(prefSettings.vibrationEnabled)
    val isVibrationEnabled: LiveData<Boolean> get() = _isVibrationEnabled

    private val _isCameraEnabled = MutableLiveData(prefSettings.cameraEnabled)
    val isCameraEnabled: LiveData<Boolean> get() = _isCameraEnabled


    private val _eyeVisible = MutableLiveData(true)
    val eyeVisible: LiveData<Boolean> get() = _eyeVisible

    private val _bulletFinished = MutableLiveData(false)
    val bulletFinished: LiveData<Boolean> get() = _bulletFinished

    /**
     * Starts without a value; setFire then treats the magazine as full at bulletLimit.
     */
    private val _bulletCount = MutableLiveData<Int>()
    val bulletCount: LiveData<Int> get() = _bulletCount


    fun changeEyeVisibility() {
        // A missing value counts as false, so the toggle then makes the eye visible.
        val prev = _eyeVisible.value ?: false
        _eyeVisible.value = !prev
    }

    fun setInitBulletCount(bulletLimit: Int) {
        _bulletCount.value = bulletLimit
    }

    /**
     * Tracing the calls, a count of 1 drops to 0 and sets bulletFinished, further calls at 0
     * change nothing, and an unset count with a limit of 5 becomes 4; a true touchEnabled ignores
     * the shot.
     */
    fun setFire(touchEnabled: Boolean, bulletLimit: Int) {
        if (touchEnabled) return
        val curBulletCount = _bulletCount.value ?: bulletLimit

        // This early return keeps the count from going below zero.
        if (curBulletCount == 0) return

        _bulletCount.value = curBulletCount - 1

        // Testing the old value means bulletFinished is raised only by the shot that empties the
        // magazine.
        if (curBulletCount == 1) {

            _bulletFinished.value = true
        }
    }

    fun resetBulletCount(bulletLimit: Int) {
        _bulletCount.value = bulletLimit
        // Clearing the flag lets the screen fire again after a refill.
        _bulletFinished.value = false
    }

    /**
     * Each toggle flips the LiveData and persists the same value, so a new ViewModel starts from
     * it; a missing value counts as false.
     */
    fun changeSoundStatus() {
        val isSoundEnabled = isSoundEnabled.value ?: false
        _isSoundEnabled.value = !isSoundEnabled
        prefSettings.soundEnabled = !isSoundEnabled
    }

    fun changeTorchStatus() {
        val isTorchEnabled = isTorchEnabled.value ?: false
        _isTorchEnabled.value = !isTorchEnabled
        prefSettings.torchEnabled = !isTorchEnabled
    }

    fun changeVibrationStatus() {
        val isVibrationEnabled = isVibrationEnabled.value ?: false
        _isVibrationEnabled.value = !isVibrationEnabled
        prefSettings.vibrationEnabled = !isVibrationEnabled
    }

    fun changeCameraStatus() {
        val curVal = isCameraEnabled.value ?: false
        _isCameraEnabled.value = !curVal
        prefSettings.cameraEnabled = !curVal
    }

    /**
     * Turns the camera off whatever its current value, and saves that choice too.
     */
    fun disableCamera() {
        _isCameraEnabled.value = false
        prefSettings.cameraEnabled = false
    }
}
