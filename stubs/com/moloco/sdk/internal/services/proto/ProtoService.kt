// Stands in for the Moloco SDK internal ProtoService.
package com.moloco.sdk.internal.services.proto

class ProtoService
