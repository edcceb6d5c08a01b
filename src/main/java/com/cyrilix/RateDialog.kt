/*
 * Shows a star-rating dialog, and for a rating of 0 to 5 stars it records a feedback entry in the
 * Firebase Realtime Database. The rating bar listener stores finalRate and swaps the header image
 * and texts. The spinner and text watcher both go through updateOkBtn to gate the send button.
 * okClicked builds a RateUser from device, locale and feedback data, writes it under the user's id
 * and then hands control back to the base class through onActionRated.
 */
package com.cyrilix

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.leo.R as HR
import com.leo.databinding.RDialogRateBinding
import util.ActivityHelper
import java.text.SimpleDateFormat
import java.util.Locale

class RateDialog : BaseRateDialog(), TextWatcher {

    private lateinit var binding: RDialogRateBinding

    /**
     * Returns "" for null or empty input; otherwise it upper-cases only the first character and
     * leaves the rest unchanged.
     */
    private fun capitalize(s: String?): String {
        if (s == null || s.isEmpty()) {
            return ""
        }
        val first = s[0]
        return if (Character.isUpperCase(first)) {
            s
        } else {
            Character.toUpperCase(first) + s.substring(1)
        }
    }

    /**
     * setValue replaces whatever is stored at rate/<uid>, so each send overwrites that user's
     * previous entry.
     */
    private fun okClicked() {
        val uid = super.getUserId()
        val db = FirebaseDatabase.getInstance()
        val mine: DatabaseReference = db.getReference("rate/$uid")
        // No selection (-1) is stored as the last entry, which getNonLocalizedMsg gives for it.
        val selectedIndex = binding.fbSpinner.selectedIndex
        // The spinner text is looked up in English so stored feedback reads the same whatever the
        // device language, e.g. "<English message> => typed text".
        val rateMsg =
            "${getNonLocalizedMsg(context, selectedIndex)} => ${binding.edtFeedback.text}"
        val rateUser = RateUser(
            deviceModel = getDeviceName(),
            rate = finalRate,
            android_version = Build.VERSION.SDK_INT.toString(),
            feedback = rateMsg,
            time = SimpleDateFormat("dd/MM/yyyy HH:mm").format(System.currentTimeMillis()),
            country = Locale.getDefault().displayCountry,
            lang = Locale.getDefault().displayLanguage
        )
        mine.setValue(rateUser)
        // The toast and helper need a live activity, but onActionRated still runs even when the
        // dialog is detached.
        if (context != null) {
            val topActivity = activity
            if (topActivity != null) {
                ActivityHelper.onFeedbackSent(topActivity)
                Toast.makeText(topActivity, HR.string.feedback_send_thanks, Toast.LENGTH_SHORT).show()
            }
        }
        super.onActionRated()
    }


    private fun updateOkBtn(sequence: CharSequence?) {
        val selectedIndex = binding.fbSpinner.selectedIndex
        // Sending is blocked only when index 6 (the last message entry) or no selection is paired
        // with empty text; any other choice may be sent with no text.
        val isOtherSelectedAndEmpty =
            (selectedIndex == 6 || selectedIndex == -1) && sequence.toString().isEmpty()
        if (isOtherSelectedAndEmpty) {
            binding.btnSendFeedback.isEnabled = false
            binding.btnSendFeedback.alpha = 0.5f
        } else {
            binding.btnSendFeedback.isEnabled = true
            binding.btnSendFeedback.alpha = 1f
        }
    }


    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // If the model already contains the manufacturer, case-insensitively, only the model is
        // used. For example, "acme" with "Acme X1" gives "Acme X1", but "acme" with "Z2" gives
        // "Acme Z2".
        return if (model.lowercase(Locale.ROOT)
                .contains(manufacturer.lowercase(Locale.ROOT))
        ) {
            capitalize(model)
        } else {
            "${capitalize(manufacturer)} $model"
        }
    }


    fun getNonLocalizedMsg(context: Context?, index: Int): String {
        if (context != null) {
            // Works on a copy so the dialog's own configuration keeps the user's locale; only the
            // derived context resolves strings in English.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale.ENGLISH)
            // Order must match the spinner's item order, because the spinner's selected index
            // indexes this array directly.
            val listOfMsg = arrayOf(
                HR.string.feedback_4,
                HR.string.feedback_5,
                HR.string.feedback_2,
                HR.string.feedback_6,
                HR.string.feedback_3,
                HR.string.feedback_1,
                HR.string.feedback_7
            )
            return if (index == -1) {
                context.createConfigurationContext(configuration)
                    .getText(listOfMsg[6]).toString()
            } else context.createConfigurationContext(configuration)
                .getText(listOfMsg[index]).toString()

        }
        // Without a context no resources can be read, so the message part becomes empty.
        return ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RDialogRateBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.dialog = this
        // Sets the send button's initial state before any listener is attached.
        updateOkBtn(binding.edtFeedback.text.toString())

        // Rate-now stays disabled until a non-zero rating arrives through the listener in
        // onViewCreated.
        binding.btnRateNow.isEnabled = false
        binding.btnRateNow.alpha = 0.5f
        binding.rateTitle.isSelected = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rateBar.setOnRatingChangeListener { _, rating, fromUser ->
            // Set Images header for different rates
            if(fromUser) {
                finalRate = rating
                // Maps the rating to an index into the five images. For example, 3.5 gives toInt
                // 3, so index 2, the three-star image; 0 maps to the first image.
                binding.header.setImageResource( RatingImages.getStarImages()[if (rating == 0f) 0 else rating.toInt() - 1])
                // At or above MIN_RATE_STORE, alternate strings are shown for the maybe-later,
                // rate-now and title texts.
                binding.txtMaybeLater.text = getString( if (rating >= MIN_RATE_STORE) R.string.r_maybe_later2 else R.string.r_maybe_later )
                binding.rateNowText.text = getString(if (rating >= MIN_RATE_STORE) R.string.r_rate_now2 else R.string.r_rate_now)
                binding.rateTitle.text = getString(if (rating >= MIN_RATE_STORE) R.string.r_enjoying_the_app2 else R.string.r_enjoying_the_app)
            }
            // Runs for programmatic changes too, so the enabled state always follows the bar's
            // current value.
            binding.btnRateNow.isEnabled = rating != 0f
            binding.btnRateNow.alpha = if(rating == 0f) 0.5f else 1.0f
        }

        binding.edtFeedback.addTextChangedListener(this)

        binding.fbSpinner.setOnSpinnerItemSelectedListener<String> { _, _, _, _ ->
            updateOkBtn(binding.edtFeedback.text.toString())
        }

        binding.btnRateNow.setOnClickListener { onActionRateNow() }
        binding.btnMaybeLater.setOnClickListener{onActionCancel()}
        binding.dismissDialog.setOnClickListener{onActionCancel()}
        binding.btnSendFeedback.setOnClickListener{okClicked()}
    }

    /**
     * Moves the layout to its end state and hides the rating bar and linearLayout3, leaving the
     * feedback part in view.
     */
    override fun ratedLessThenMin() {
        binding.rootLayout.transitionToEnd()
        binding.rateBar.visibility = View.GONE
        binding.linearLayout3.visibility = View.GONE
    }

    /**
     * Re-checks the send button on every edit; the other two TextWatcher callbacks are
     * intentionally empty.
     */
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        updateOkBtn(sequence)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {}
}
