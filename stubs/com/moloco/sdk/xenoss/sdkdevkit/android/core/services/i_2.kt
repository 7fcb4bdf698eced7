// Stands in for the Moloco SDK internal custom user-event builder service i_2.
package com.moloco.sdk.xenoss.sdkdevkit.android.core.services

interface i_2
