package app.jobs

/**
 * Key-value data delivered with a result.
 */
class Payload(val values: Map<String, Any?>)
