/*
 * Binary search over the first size elements of sorted int or long arrays, plus shared empty
 * arrays.
 */
package app.util

object ArraySearch {
    fun binarySearchInts(keys: IntArray, size: Int, value: Int): Int {
        var mid: Int
        var low = 0
        var high = size - 1
        while (low <= high) {
            // This parses as (low + high) ushr 1, since infix calls bind looser than +; the
            // unsigned shift keeps the midpoint non-negative even if the sum overflows Int.
            mid = low + high ushr 1
            val midValue: Int = keys[mid]
            when {
                midValue < value ->  low = mid + 1
                midValue > value -> {
                    high = mid - 1
                }
                else -> {
                    return mid
                }
            }

        }
        // A miss returns the bitwise inverse of the insertion point. For keys [2, 5, 9], size 3
        // and value 6, low ends at 2 and the result is -3; size 0 returns -1.
        return low.inv()
    }

    fun binarySearchLongs(keys: LongArray, size: Int, value: Long): Int {
        var mid: Int
        var low = 0
        var high: Int = size - 1
        while (low <= high) {
            mid = low + high ushr 1
            val midValue = keys[mid]
            when {
                midValue < value ->  low = mid + 1
                midValue > value -> {
                    high = mid - 1
                }
                else -> {
                    return mid
                }
            }
        }
        return low.inv()
    }

    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)
    val EMPTY_INTS = IntArray(0)
    val EMPTY_LONGS = LongArray(0)
}
