/*
 * Builds the coroutine scope and the component registry used for image loading. createScope
 * returns a scope whose supervisor job keeps one failed child from cancelling the others, and
 * whose handler discards uncaught exceptions. registerComponents adds a fixed set of mappers and
 * fetchers, each keyed by the input class it accepts. configureComponents can also add factories
 * found through service loading, ordered from highest priority down.
 */
package app.fetch

import coil3.util.FetcherServiceLoaderTarget
import fetch.ByteArrayFetcher
import fetch.Fetcher
import fetch.FileFetcher
import fetch.StreamFetcher
import io.Uri2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import map.StringMapper
import map.UriMapper
import mapper.Mapper
import app.resource.ResourceFetcher
import app.resource.UriFetcher
import util.FetchContext
import util.MapperTarget
import util.ServiceLoaders

/*
 * Image loader initialization and component setup.
 *
 * Features:
 * - Creates a CoroutineScope whose exception handler ignores uncaught exceptions
 * - Registers built-in components
 * - Adds fetcher and mapper factories from service-loaded targets
 */

fun createScope(fetchContext: FetchContext): CoroutineScope {
    return createErrorScope(fetchContext)
}

/**
 * SupervisorJob lets sibling coroutines keep running when one fails. An uncaught failure in a
 * child started with launch then reaches ErrorHandler and goes no further.
 */
private fun createErrorScope(fetchContext: FetchContext): CoroutineScope {
    return CoroutineScope(
        SupervisorJob() +
        ErrorHandler(fetchContext)
    )
}

/**
 * Exception handler that silently ignores uncaught exceptions.
 */
private class ErrorHandler(
    fetchContext: FetchContext
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}

fun registerComponents(
    builder: ImageLoaderRegistry.Builder
): ImageLoaderRegistry.Builder {
    // Each add pairs a component with the input class it accepts. Four entries share ImageUri, so
    // the order of these calls fixes their order in the registry.
    return builder
        .add(StringMapper(), String::class)
        .add(UriMapper(), Uri2::class)
        .add(ResourceFetcher(), ImageUri::class)
        .add(UriFetcher(), ImageUri::class)
        .add(FileFetcher.FileFactory(), ImageUri::class)
        .add(ByteArrayFetcher.ByteArrayFactory(), ByteArray::class)
        .add(StreamFetcher.StreamDecoder(), ImageUri::class)
}

fun configureComponents(
    builder: ImageLoaderRegistry.Builder,
    requestBuilder: PartnerBindingBase.RequestBuilder
): ImageLoaderRegistry.Builder {
    return builder.apply {
        // Service-loaded factories are added only when isServiceLoaderEnabled accepts the request
        // builder. Otherwise the builder is returned holding only what it already had.
        if (isServiceLoaderEnabled(requestBuilder)) {
            fetcherFactories { loadFetcherFactories() }
            mapperFactories { loadMapperFactories() }
        }
    }
}

/**
 * The cast to FetcherServiceLoaderTarget<Any> is unchecked because targets arrive with a wildcard
 * type, so the warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
private fun loadFetcherFactories(): List<Pair<Fetcher.Factory<Any>, KClass<*>>> {
    return ServiceLoaders.fetcherTargets()
        .sortedWith(FetcherPriorityComparator())
        .mapNotNull { target ->
            val typedTarget = target as FetcherServiceLoaderTarget<Any>
            // A target yields a factory-and-class pair only when both factory and type() are
            // non-null. mapNotNull drops a target missing either one instead of failing.
            typedTarget.factory?.let { f ->
                typedTarget.type()?.let { t ->
                    f to t
                }
            }
        }
}

private fun loadMapperFactories(): List<Mapper.Factory> {
    // Targets with a null factory are skipped. sortedWith is stable, so targets of equal priority
    // keep the order the service loader returned.
    return ServiceLoaders.mapperTargets()
        .sortedWith(MapperPriorityComparator())
        .mapNotNull { tgt -> tgt.factory }
}

// Sorts by descending priority.
private class FetcherPriorityComparator : Comparator<FetcherServiceLoaderTarget<*>> {
    /**
     * Swapping the arguments reverses the natural order. For priorities 1 and 5, compare returns
     * 5.compareTo(1), which is positive, so the priority-5 target sorts first.
     */
    override fun compare(tgt1: FetcherServiceLoaderTarget<*>, tgt2: FetcherServiceLoaderTarget<*>) =
        tgt2.priority.compareTo(tgt1.priority)
}

// Sorts by descending priority.
private class MapperPriorityComparator : Comparator<MapperTarget> {
    override fun compare(tgt1: MapperTarget, tgt2: MapperTarget): Int {
        return tgt2.priority.compareTo(tgt1.priority)
    }
}
