/*
 * Response body of Api.checkScore; @Keep stops shrinking from removing or renaming the class and
 * its field.
 */
package com.github.lanvotor.helper.quality_score

import androidx.annotation.Keep

@Keep
data class Score(
    val fraud_score: Int
)
