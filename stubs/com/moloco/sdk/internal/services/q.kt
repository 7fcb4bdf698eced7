// Stands in for the Moloco SDK internal services.q: the app lifecycle tracker service.
package com.moloco.sdk.internal.services

interface q
