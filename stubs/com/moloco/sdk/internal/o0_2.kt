// Stands in for the Moloco SDK internal o0_2: the tracker that fires the SDK event URLs.
package com.moloco.sdk.internal

interface o0_2
