// Stands in for Ktor's io.ktor.client.request.HttpRequestData as the engine's call runner names it: only the request's job.
package requests

import kotlinx.coroutines.Job

class HttpRequest(@JvmField val job: Job)
