// Stands in for the Moloco SDK's public AdShowListener (the publisher's show callbacks).
package com.moloco.sdk.publisher

interface AdShowListener
