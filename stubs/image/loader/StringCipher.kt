// Stands in for Coil's EventListener (this copy of Coil's internals names it StringCipher): only the type.
package image.loader

open class StringCipher
