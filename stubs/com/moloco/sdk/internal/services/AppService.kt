// Stands in for the Moloco SDK internal AppService type (AdServiceLocator.getAppService).
package com.moloco.sdk.internal.services

interface AppService
