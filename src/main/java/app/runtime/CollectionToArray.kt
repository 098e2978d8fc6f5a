/*
 * Copies a collection's elements into an Object array, using the reported size only as a first
 * guess. Both functions fill an array of that size from the iterator, grow it by half when more
 * elements arrive and trim it when fewer do, so the result holds exactly the elements the iterator
 * yielded. The second form reuses the caller's array when it is large enough and marks the end of
 * the elements there with null.
 */
package app.runtime

import java.util.Arrays

/**
 * Shared result for an empty collection, and for a nonzero size whose iterator yields nothing.
 */
internal val EMPTY_ARRAY = arrayOf<Any?>()

// Largest size the growth step may request
private const val MAX_SIZE = Int.MAX_VALUE - 2

fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The collection yields more elements than its size reported: grow by half
                    var newSize = (i * 3 + 1) ushr 1
                    // Example: i = 10 gives 31 ushr 1 = 15. If the product wraps past the int
                    // range and the result is no larger than i, the size is capped at MAX_SIZE,
                    // and an OutOfMemoryError is thrown once i has already reached it.
                    if (newSize <= i) {
                        if (i >= MAX_SIZE) {
                            throw OutOfMemoryError()
                        }
                        newSize = MAX_SIZE
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // Fewer elements than reported: trim to the i elements actually read.
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    return EMPTY_ARRAY
}

@Suppress("UNCHECKED_CAST")
fun collectionToArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null target is rejected before the collection is read.
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        if (array.isNotEmpty()) {
            // Empty collection: the caller's array comes back with null at index 0, marking no
            // elements.
            array[0] = null
        }
    } else {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = if (size <= array.size) {
                array
            } else {
                // Too small: allocate a new array with the caller's component type and the
                // reported size, so the result keeps that element type.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) {
                        return result
                    }
                    // The collection yields more elements than its size reported: grow by half
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= MAX_SIZE) {
                            throw OutOfMemoryError()
                        }
                        newSize = MAX_SIZE
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // The result is still the caller's array only if it never grew; i is then
                    // below its length, so index i is in range.
                    if (result === array) {
                        // Mark the end of the elements in the caller's array
                        array[i] = null
                        return array
                    }
                    // A grown or newly allocated array is trimmed to exactly i elements instead.
                    return Arrays.copyOf(result, i)
                }
            }
        }
        // Reached when the size was nonzero but the iterator was empty; handled like an empty
        // collection.
        if (array.isNotEmpty()) {
            array[0] = null
        }
    }
    return array
}
