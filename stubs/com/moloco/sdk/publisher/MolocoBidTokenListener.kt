// Stands in for the Moloco SDK's public MolocoBidTokenListener: told the bid token or why there is none.
package com.moloco.sdk.publisher

interface MolocoBidTokenListener {
    fun onBidTokenResult(bidToken: String?, errorType: MolocoAdError.ErrorType?)
}
