package app.jobs

/**
 * A scheduling operation whose state and completion can be observed.
 */
interface JobOperation
