// Stands in for the Moloco SDK internal StatsService type (CoreServiceLocator.getStatsService).
package com.moloco.sdk.internal.services

interface StatsService
