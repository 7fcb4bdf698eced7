// Stands in for the Moloco SDK's public MolocoAdError: only its ErrorType, reported with a bid token.
package com.moloco.sdk.publisher

class MolocoAdError {
    enum class ErrorType
}
