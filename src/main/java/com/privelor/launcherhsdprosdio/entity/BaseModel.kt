/*
 * Wraps a generic result with code and total, defaulting to null, -1 and 0.
 */
package com.privelor.launcherhsdprosdio.entity

data class BaseModel<T>(
    var result: T? = null,
    var code: Int = -1,
    var total: Int = 0
)
