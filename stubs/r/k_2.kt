// Coil's image loader as the app's copy of Coil's Compose glue names it (r.k_2 = coil.ImageLoader).
package r

typealias k_2 = coil.ImageLoader
