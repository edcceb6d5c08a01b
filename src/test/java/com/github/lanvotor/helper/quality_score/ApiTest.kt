/*
 * Tests the Retrofit Api interface against a local HttpServer. Each request path is recorded, and
 * the Gson converter must parse the two JSON replies into ScoreID and Score.
 */
package com.github.lanvotor.helper.quality_score

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

class ApiTest {

    private val requests = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, which is read back through server.address for the
     * base URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            requests.add(uri)
            // Requests starting with /json get the id reply; all others get the score reply.
            val body = if (uri.startsWith("/json")) """{"query":"203.0.113.9"}""" else """{"fraud_score":87}"""
            // body.length equals the byte count only because both replies are ASCII.
            exchange.sendResponseHeaders(200, body.length.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun parsesScoreIdAndScoreFromTheServer() {
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)

        assertEquals(ScoreID("203.0.113.9"), api.checkId("abc").execute().body())
        assertEquals(Score(87), api.checkScore("k1", "203.0.113.9").execute().body())
        assertEquals(listOf("/json?key=abc", "/api/json/ip/k1/203.0.113.9"), requests)
    }
}
