package app.jobs

/**
 * Creates the [Worker] for a class name, or returns null when it does not know the class.
 */
abstract class WorkerFactory {
    abstract fun findWorker(className: String): Worker?
}
