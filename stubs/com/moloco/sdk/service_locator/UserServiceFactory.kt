// Stands in for the Moloco SDK internal factory of AdServiceLocator.userServiceLazy: builds the UserService.
package com.moloco.sdk.service_locator

import com.moloco.sdk.internal.services.UserService

object UserServiceFactory : () -> Any {
    override fun invoke(): Any = UserService()
}
