// Stands in for the Moloco SDK internal close-button ratio model i_2 (the SDK is not served): only what callers name.
package com.moloco.sdk.internal.ortb.model

class i_2
