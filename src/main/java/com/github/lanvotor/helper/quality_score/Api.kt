/*
 * Retrofit calls: checkId sends the key as a query parameter and returns a ScoreID, and checkScore
 * puts the key and IP in the path and returns a Score.
 */
package com.github.lanvotor.helper.quality_score

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface Api {
    @GET("json")
    fun checkId(
        @Query("key") queryId: String
    ): Call<ScoreID>

    @GET("api/json/ip/{key}/{ip}")
    fun checkScore(
        @Path("key") key: String,
        @Path("ip") ip: String
    ): Call<Score>
}
