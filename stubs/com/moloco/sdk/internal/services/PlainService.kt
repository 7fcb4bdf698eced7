// Stands in for the Moloco SDK internal app service built by PlainServiceFactory; AdServiceLocator reads it as the AppService.
package com.moloco.sdk.internal.services

class PlainService : AppService
