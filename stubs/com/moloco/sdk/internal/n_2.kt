// Stands in for the Moloco SDK internal n_2: the tracker that fires the ad's burl.
package com.moloco.sdk.internal

interface n_2
