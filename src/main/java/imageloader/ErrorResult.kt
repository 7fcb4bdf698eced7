/*
 * Failed image-load result that holds an optional drawable, the data source and the cause.
 * Equality and hashing use all three fields.
 */
package imageloader

import android.graphics.drawable.Drawable

class ErrorResult (
    val drawable: Drawable?,
    override val dataSource: DataSource,
    val throwable: Throwable
) : ImageResult() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is ErrorResult && drawable == other.drawable && dataSource == other.dataSource && throwable == other.throwable
    }

    override fun hashCode(): Int {
        // The drawable is nullable, so a null drawable adds 0 here through the nullable hashCode
        // extension.
        var result = drawable.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + throwable.hashCode()
        return result
    }
}
