package app.jobs

/**
 * A merely placeholder implementation that returns null always.
 */
object NullWorkerFactory : WorkerFactory() {
    /**
     * Returns null for every class name, so this factory never supplies a worker.
     */
    override fun findWorker(className: String): Nothing? = null
}
