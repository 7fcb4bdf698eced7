// Stands in for the Moloco SDK's public AdFormatType (the kind of ad a loader or show adapter serves).
package com.moloco.sdk.publisher

enum class AdFormatType
