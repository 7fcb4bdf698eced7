// Stands in for the Moloco SDK internal UserService the event tracker takes.
package com.moloco.sdk.internal.services

class UserService
