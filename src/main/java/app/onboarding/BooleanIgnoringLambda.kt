package app.onboarding

// Callback that ignores the Boolean it receives.
object BooleanIgnoringLambda {
    /**
     * One shared instance, so every caller gets the same no-op function.
     */
    val instance: (Boolean) -> Unit = {}
}
