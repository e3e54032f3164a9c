package app.points

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide channel for PointEvent; send waits until every current collector has the event.
 */
object PointEventBus {
    private val bus = MutableSharedFlow<PointEvent>()

    suspend fun send(event: PointEvent) {
        bus.emit(event)
    }

    fun events(): SharedFlow<PointEvent> = bus.asSharedFlow()
}
