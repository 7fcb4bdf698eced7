// Stands in for the Moloco SDK internal ConfigService type (read by ErrorHandlerFactory).
package com.moloco.sdk.internal.services.config

interface ConfigService
