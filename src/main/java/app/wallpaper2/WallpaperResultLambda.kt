package app.wallpaper2

import android.util.Log
import com.privelor.launcherhsdprosdio.entity.BaseModel
import com.google.gson.Gson

// Callback for the wallpaper request: handles the response or the error
class WallpaperResultLambda(
    // The ViewModel owning LiveData fields
    private val owner: WallpaperViewModel,
    // 0 = success from BaseModel, otherwise error from throwable
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Success: BaseModel response
                val response = value as BaseModel<*>
                val viewModel = owner
                // The whole response is serialized with Gson just for this debug line.
                Log.d(viewModel.logTag, "getWallpaperImages: ${Gson().toJson(response)}")
                // Only code 200 publishes the result; any other code shows the fixed busy message
                // and drops the response's own content.
                if (response.code == 200) {
                    viewModel.wallpapers.value = response.result
                } else {
                    viewModel.error.value = "The network is busy, please try again later...."
                }
            }
            else -> {
                // Error: Throwable
                val err = value as Throwable
                val viewModel = owner
                Log.e(viewModel.logTag, "getWallpaperImages: ", err)
                // A Throwable without a message posts null to error.
                viewModel.error.value = err.message
            }
        }
    }
}
