/*
 * Holds the bomb screen's state as a StateFlow and the countdown length as LiveData, starting at
 * 3. The user adjusts the seconds, and startCountDown runs a CountDownTimer that writes the
 * remaining seconds back into second and moves to VideoPlayingState(true) when it finishes. The
 * fragment sets all later states through changeBombState.
 */
package com.zentavex.gunsimulator.ui.bomb

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BombFireViewModel: ViewModel() {

    private val _state = MutableStateFlow<BombFireState>(BombFireState.IdleState)
    val state: StateFlow<BombFireState> = _state

    private var timer: CountDownTimer? = null

    private val _second = MutableLiveData<Int>(3)
    val second: LiveData<Int> = _second

    /**
     * 3 is the floor, so a value of 3 stays 3. The result is null only when second holds null.
     */
    fun decreaseSecond(): Unit? =
        _second.value?.let { sec ->
            if (sec > 3) {
                _second.value = sec - 1
            }
        }

    fun increaseSecond(): Unit? =
        _second.value?.let { sec ->
            _second.value = sec + 1
        }

    fun startCountDown() {
        // Does nothing when no second value is set.
        val sec = second.value ?: return
        _state.value = BombFireState.CountingDownState(true)
        // The timer lasts sec seconds and ticks every second; e.g. sec 5 gives 5000 ms. A new start
        // replaces a running timer.
        timer?.cancel()
        timer = object : CountDownTimer((sec * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, with sec 3, a tick at 1999 ms gives 1, which is shown as 2.
                val second = (millisUntilFinished / 1000).toInt()
                // Whole seconds left, shifted up by one except when equal to the starting value
                updateSecond(if (second == sec) second else second + 1)
            }

            override fun onFinish() {
                _state.value = BombFireState.VideoPlayingState(true)
            }
        }.start()
    }

    /**
     * Cancelling the timer stops ticks and onFinish from writing state after the view model is
     * cleared.
     */
    override fun onCleared() {
        timer?.cancel()
    }

    fun changeBombState(newState: BombFireState) {
        _state.value = newState
    }

    fun updateSecond(newValue: Int) {
        _second.value = newValue
    }
}
