package app.jobs

/**
 * A unit of background work that a [Recipient] names by class and a [WorkerFactory] creates.
 */
abstract class Worker
