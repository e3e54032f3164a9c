package app.jobs

/**
 * A container of details required for scheduling a work.
 *
 * Use [Builder] to create an instance of this.
 */
class JobRequest(builder: Builder) : Recipient(
    tag = builder.tag,
    spec = builder.spec,
    policy = builder.policy
) {
    companion object {
        @JvmStatic
        fun create(workerClass: Class<out Worker>) = Builder(workerClass).buildRequest() as JobRequest
    }

    class Builder(
            workerClass: Class<out Worker>
    ) : Recipient.Builder<Builder>(workerClass) {
        override fun build(): JobRequest {
            // Backoff criteria and idle mode are mutually exclusive; such a builder throws rather
            // than producing a request.
            if (hasBackoffCriteria() && spec.constraints.requiresIdle) {
                throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
            }
            return JobRequest(this)
        }

        /**
         * Returns the concrete Builder so chained calls keep this type.
         */
        override fun self() = this
    }
}
