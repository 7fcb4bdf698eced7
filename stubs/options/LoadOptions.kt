// Stands in for Coil's Size (this copy of Coil's internals names it LoadOptions): only the type.
package options

class LoadOptions
