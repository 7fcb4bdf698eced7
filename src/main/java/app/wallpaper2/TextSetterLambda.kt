package app.wallpaper2

// Callback that forwards a text value or an error message to the view model
class TextSetterLambda(
    // The ViewModel owning the LiveData fields
    private val owner: PreviewViewModel,
    // 0 = text.setValue, otherwise errorText.setValue
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A kind of 0 needs a String; a non-String value throws ClassCastException.
                val str = value as String
                owner.text.value = str
            }
            else -> {
                val err = value as Throwable
                // A Throwable without a message posts null to errorText.
                owner.errorText.value = err.message
            }
        }
    }
}
