/*
 * Holds one feedback record that RateDialog writes to the database; @Keep stops code shrinking
 * from removing or renaming it.
 */
package com.cyrilix

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RateUser(
    var deviceModel: String,
    var rate: Float,
    var android_version: String,
    var feedback: String,
    var time: String,
    var country: String,
    var lang: String,
) : Serializable
