// Stands in for the Moloco SDK internal ErrorHandler (config service and the error event sender).
package com.moloco.sdk.internal.error

import com.moloco.sdk.internal.services.config.ConfigService

class ErrorHandler(val configService: ConfigService, val dispatcher: Any)
