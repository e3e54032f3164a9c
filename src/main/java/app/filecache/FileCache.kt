/*
 * Implements Cache on top of a DiskLruCache in the given directory, storing each key under a
 * derived name. Reads hand back a snapshot wrapper and writes an editor wrapper, each exposing the
 * entry's two files at indexes 0 and 1. A snapshot can open an editor and an editor can yield a
 * snapshot, and both forward close to the underlying disk cache object.
 */
package app.filecache

import kotlin.coroutines.CoroutineContext
import lq.e0_2
import lq.h_2
import lq.k_2

class FileCache(
    val maxSize: Long,
    val directory: e0_2,
    override val fileSystem: k_2,
    context: CoroutineContext
) : Cache {
    companion object {
        private const val VERSION_NUMBER = 3
        /**
         * Each entry holds two files, which is why both wrappers expose exactly firstFile and
         * secondFile.
         */
        private const val VALUE_COUNT = 2
    }

    private val cache = DiskLruCache(fileSystem, directory, context, maxSize, VERSION_NUMBER, VALUE_COUNT)

    // Entries are stored under a digest of the key rather than the key itself
    private fun hashKey(key: String): String = h_2.B.c(key).K().m()

    /**
     * Returns null when the disk cache has no entry for the hashed key.
     */
    override fun openSnapshot(key: String): Cache.CacheSnapshot? {
        return cache[hashKey(key)]?.let { FileCacheSnapshot(it) }
    }

    override fun edit(key: String): Cache.CacheEditor? {
        return cache.edit(hashKey(key))?.let { FileCacheEditor(it) }
    }

    private class FileCacheSnapshot(private val snapshot: DiskLruCache.DiskLruCacheSnapshot) : Cache.CacheSnapshot {
        override val firstFile: e0_2
            get() = snapshot.getFile(0)

        override val secondFile: e0_2
            get() = snapshot.getFile(1)

        override fun edit(): FileCacheEditor? {
            return snapshot.edit()?.let { FileCacheEditor(it) }
        }

        override fun close() = snapshot.close()
    }

    private class FileCacheEditor(private val editor: DiskLruCache.DiskLruCacheEditor) : Cache.CacheEditor {
        override val firstFile: e0_2
            get() = editor.getFile(0)

        override val secondFile: e0_2
            get() = editor.getFile(1)

        override fun getSnapshot(): FileCacheSnapshot? {
            return editor.getSnapshot()?.let { FileCacheSnapshot(it) }
        }

        override fun close() = editor.close()
    }
}
