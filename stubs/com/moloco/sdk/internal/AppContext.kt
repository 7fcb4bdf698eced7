// Stands in for the Moloco SDK internal AppContext (held by ServiceLocatorSingleton.appContext; nothing is called on it).
package com.moloco.sdk.internal

class AppContext
