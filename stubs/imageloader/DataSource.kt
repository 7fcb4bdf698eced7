// Stands in for Coil's ImageRequest (this copy of Coil's internals names it DataSource): only the type.
package imageloader

class DataSource
