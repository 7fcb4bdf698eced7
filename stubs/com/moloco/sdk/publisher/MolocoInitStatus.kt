// Stands in for the Moloco SDK's public MolocoInitStatus handed to MolocoInitializationListener.
package com.moloco.sdk.publisher

class MolocoInitStatus
