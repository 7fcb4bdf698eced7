// Stands in for the Moloco SDK internal media downloader whose requests the retry setup modifies.
package app.media

open class MediaFetcher
