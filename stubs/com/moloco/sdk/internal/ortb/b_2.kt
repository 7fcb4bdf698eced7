// Stands in for the Moloco SDK internal ortb.b_2: the bid response parser.
package com.moloco.sdk.internal.ortb

interface b_2
