// Stands in for the Moloco SDK internal BaseService (built by BaseServiceFactory; nothing else is called).
package com.moloco.sdk.internal

class BaseService
