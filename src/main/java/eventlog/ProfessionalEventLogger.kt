/*
 * Records two kinds of professional activity by sending a string map to the event service from a
 * new GlobalScope coroutine on each call; callers learn the outcome only through onComplete, true
 * on success and false on failure.
 */
package eventlog

import com.dorrelix.android.data.remote.api.EventLogService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProfessionalEventLogger(
    private val service: EventLogService
) {
    /**
     * Returns at once; onComplete runs later inside the launched coroutine, possibly on another
     * thread.
     */
    fun logWatchLessonVideo(professionalId: Int, lessonId: Int, onComplete: (Boolean) -> Unit) {
        GlobalScope.launch {
            service.sendEvent(mapOf(
                "professional_id" to professionalId.toString(),
                "type" to "watch_lesson_video",
                "lesson_id" to lessonId.toString()
            )).onSuccess {
                onComplete(true)
            }.onFailure {
                onComplete(false)
            }
        }
    }
    
    /**
     * Same flow as the lesson event, keyed by order_id instead.
     */
    fun logReadUserAiSummary(professionalId: Int, orderId: Int, onComplete: (Boolean) -> Unit) {
        GlobalScope.launch {
            service.sendEvent(mapOf(
                "professional_id" to professionalId.toString(),
                "type" to "read_user_ai_summary",
                "order_id" to orderId.toString()
            )).onSuccess {
                onComplete(true)
            }.onFailure {
                onComplete(false)
            }
        }
    }
}
