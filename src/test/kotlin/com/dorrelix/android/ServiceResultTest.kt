/*
 * Checks that a suspend method of ProfileApiService wraps the HTTP outcome in a Kotlin Result: the
 * parsed body when the server answers 200, and a failure holding retrofit's HttpException when it
 * answers with an error status. A local HttpServer answers every path with one fixed JSON body and
 * the status in status, and records the session headers and request body it saw. service starts
 * that server, saves a login session and builds the client from it. call runs the request on the
 * IO dispatcher while the test thread keeps the main looper moving.
 */
package com.dorrelix.android

import androidx.test.core.app.ApplicationProvider
import app.res.ApiClient
import com.dorrelix.android.data.remote.api.ProfileApiService
import com.dorrelix.android.mUtilities.UserPreferences
import com.sun.net.httpserver.HttpServer
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import java.net.InetAddress
import java.net.InetSocketAddress

/** The services' suspend methods hand back a Result: a body on success, the HTTP error on a refusal. */
@RunWith(RobolectricTestRunner::class)
class ServiceResultTest {
    /**
     * Bound to loopback on port 0, so the system picks a free port; it is started only when
     * service runs.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private var status = 200
    private var seen = ""

    private fun service(): ProfileApiService {
        // Each test calls service once, since a context on the same path cannot be created twice.
        server.createContext("/") { exchange ->
            seen = exchange.requestHeaders.getFirst("Authorization") + " " + exchange.requestHeaders.getFirst("UserType") +
                " " + exchange.requestBody.readBytes().decodeToString()
            val body = """{"error":false,"message":"logged out"}""".toByteArray()
            // The body length is sent first, then the same bytes are written.
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.write(body)
            exchange.close()
        }
        server.start()
        // Set before ApiClient builds the retrofit instance, so requests go to this server's port.
        System.setProperty("api.base.url", "http://127.0.0.1:${server.address.port}/")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The saved id 5 and token "token" are what the expected headers and body below are made
        // from.
        UserPreferences(context).saveLoginSession(5, "Somchai", null, 1, 0, "token")
        return ApiClient.getRetrofit(context).create(ProfileApiService::class.java)
    }

    @After
    fun stop() {
        server.stop(0)
        System.clearProperty("api.base.url")
    }

    /** Runs the call off the main thread, idling the main looper, where the answer comes, until it is done. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun <T> call(block: suspend () -> T): T {
        // GlobalScope keeps the call independent of any test scope; getCompleted below returns the
        // Result, or rethrows if the block itself threw.
        val answer = GlobalScope.async(Dispatchers.IO) { block() }
        while (!answer.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer.getCompleted()
    }

    @Test
    fun successCarriesTheBodyAndTheSessionHeaders() {
        val result = call { service().logout(5) }

        assertEquals("logged out", result.getOrThrow().message)
        // "bearer token" is the Authorization header, "professional" the UserType header, and
        // "professional_id=5" the form body of logout(5).
        assertEquals("bearer token professional professional_id=5", seen)
    }

    @Test
    fun refusalIsAFailureWithTheHttpStatus() {
        status = 401
        val result = call { service().logout(5) }

        assertTrue(result.isFailure)
        // The failure holds retrofit's HttpException, whose code is the status the server sent.
        assertEquals(401, (result.exceptionOrNull() as HttpException).code())
    }
}
