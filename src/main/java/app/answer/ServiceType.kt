package app.answer

/**
 * Which order detail an order opens: a medical-companion order or a deep-cleaning (SelmeVio) one.
 * The name is passed as the "serviceType" intent extra and read back with valueOf.
 */
enum class ServiceType {
    Medical,
    SelmeVio
}
