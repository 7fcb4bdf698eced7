// Stands in for the Moloco SDK internal ConfigServiceImpl.
package com.moloco.sdk.internal.services.config

class ConfigServiceImpl : ConfigService
