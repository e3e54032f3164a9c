/*
 * Each call builds a new ProfessionalEventLogger around the given service.
 */
package eventlog

import com.dorrelix.android.data.remote.api.EventLogService

object ProfessionalEventLoggerFactory {
    fun create(eventLogService: EventLogService) = ProfessionalEventLogger(eventLogService)
}
