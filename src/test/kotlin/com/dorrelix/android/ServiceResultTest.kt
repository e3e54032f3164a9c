package com.dorrelix.android

import androidx.test.core.app.ApplicationProvider
import app.res.ApiClient
import com.dorrelix.android.data.remote.api.ProfileApiService
import com.dorrelix.android.mUtilities.UserPreferences
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import java.net.InetAddress
import java.net.InetSocketAddress

/** The services' suspend methods hand back a Result: a body on success, the HTTP error on a refusal. */
@RunWith(RobolectricTestRunner::class)
class ServiceResultTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private var status = 200
    private var seen = ""

    private fun service(): ProfileApiService {
        server.createContext("/") { exchange ->
            seen = exchange.requestHeaders.getFirst("Authorization") + " " + exchange.requestHeaders.getFirst("UserType") +
                " " + exchange.requestBody.readBytes().decodeToString()
            val body = """{"error":false,"message":"logged out"}""".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        System.setProperty("api.base.url", "http://127.0.0.1:${server.address.port}/")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        UserPreferences(context).saveLoginSession(5, "Somchai", null, 1, 0, "token")
        return ApiClient.getRetrofit(context).create(ProfileApiService::class.java)
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("api.base.url")
    }

    @Test
    fun successCarriesTheBodyAndTheSessionHeaders() = runBlocking {
        val result = service().logout(5)

        assertEquals("logged out", result.getOrThrow().message)
        assertEquals("bearer token professional professional_id=5", seen)
    }

    @Test
    fun refusalIsAFailureWithTheHttpStatus() = runBlocking {
        status = 401
        val result = service().logout(5)

        assertTrue(result.isFailure)
        assertEquals(401, (result.exceptionOrNull() as HttpException).code())
    }
}
