/*
 * Copies a collection's elements into an object array, sizing it from the reported size but
 * trusting the iterator for the real count. Both overloads fill the array in one pass. They grow
 * it when the iterator yields more than size promised and trim it when the iterator ends early.
 * The second overload reuses the caller's array when it is big enough.
 */
package app.compat

fun Collection<*>.toArray(): Array<Any?> {
    if (size == 0) return EMPTY_ARRAY

    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY

    var result: Array<Any?> = arrayOfNulls(size)
    var index = 0

    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (iterator.hasNext()) {
                // Grows by about half: index 10 gives 31 ushr 1 = 15.
                var newSize = (index * 3 + 1).ushr(1)
                // When the growth cannot fit in an Int, newSize is not above index, so it is
                // capped at Int.MAX_VALUE - 2, or an error is thrown once the array already has
                // that length.
                if (newSize <= index) {
                    if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else {
                return result
            }
        } else if (!iterator.hasNext()) {

            // The iterator ended before size was reached, so the unused tail is dropped: size 5
            // with three elements returns a copy of length 3.
            return result.copyOf(index)
        }
    }
}

fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        if (array.size > 0) {
            // The null marks where the contents end in the caller's array, the same marker written
            // after the last element below.
            array[0] = null
        }
        return array
    }

    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.size > 0) {
            array[0] = null
        }
        return array
    }

    // Allocating with the caller's component type keeps the returned array's runtime element type
    // the same as the argument's.
    var result = if (size <= array.size) {
        array
    } else {
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }

    var index = 0

    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (iterator.hasNext()) {
                var newSize = (index * 3 + 1).ushr(1)
                if (newSize <= index) {
                    if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else {
                return result
            }
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // The null right after the last element shows where the contents end. Index is
                // below array.size here because this branch runs only while the array is not full.
                array[index] = null

                return array
            } else {

                return result.copyOf(index)
            }
        }
    }
}

private val EMPTY_ARRAY = arrayOfNulls<Any>(0)
