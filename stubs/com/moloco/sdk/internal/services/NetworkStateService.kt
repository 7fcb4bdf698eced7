// Stands in for the Moloco SDK internal network state service type the event tracker takes.
package com.moloco.sdk.internal.services

interface NetworkStateService
