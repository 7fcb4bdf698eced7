// Stands in for the Moloco SDK internal publisher.v0_2 (made with no arguments, handed to the ad loader v_2).
package com.moloco.sdk.internal.publisher

class v0_2
