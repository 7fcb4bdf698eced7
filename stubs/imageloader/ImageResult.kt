// Stands in for Coil's ImageResult (this copy of Coil's internals names it ImageResult): the result of a request.
package imageloader

abstract class ImageResult {
    abstract val dataSource: DataSource
}
