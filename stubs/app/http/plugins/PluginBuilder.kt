// Stands in for the Ktor HTTP client's ClientPluginBuilder as the app's plugin blocks name it.
package app.http.plugins

open class PluginBuilder
