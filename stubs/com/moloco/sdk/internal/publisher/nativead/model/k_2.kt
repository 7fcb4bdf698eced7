// Stands in for the Moloco SDK internal prepared data asset k_2.
package com.moloco.sdk.internal.publisher.nativead.model

class k_2(@JvmField val a: c) : m_2()
