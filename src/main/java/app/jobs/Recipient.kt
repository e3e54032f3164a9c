package app.jobs

/**
 * A request to run a [Worker]: its tag, what to run and under which constraints (spec), and how a
 * retry backs off (policy, null when no backoff criteria were set).
 */
abstract class Recipient(
    val tag: String?,
    val spec: JobSpec,
    val policy: BackoffPolicy?
) {
    /**
     * Collects the parts of a request; the subclass builds the concrete request type.
     */
    abstract class Builder<B : Builder<B>>(workerClass: Class<out Worker>) {
        var tag: String? = null
        val spec = JobSpec(workerClass.name)
        var policy: BackoffPolicy? = null

        fun hasBackoffCriteria() = policy != null

        fun buildRequest(): Recipient = build()

        abstract fun build(): Recipient

        abstract fun self(): B
    }
}

/**
 * The worker class to run and the constraints it runs under.
 */
class JobSpec(val workerClassName: String, val constraints: Constraints = Constraints())

class Constraints(val requiresIdle: Boolean = false)

enum class BackoffPolicy { EXPONENTIAL, LINEAR }
