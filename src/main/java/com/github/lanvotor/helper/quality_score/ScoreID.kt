/*
 * Response body of Api.checkId; @Keep stops shrinking from removing or renaming the class and its
 * field.
 */
package com.github.lanvotor.helper.quality_score

import androidx.annotation.Keep

@Keep
data class ScoreID(
    val query: String
)
