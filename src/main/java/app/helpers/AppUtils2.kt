/*
 * Top-level helpers for insets, interpolation scaling, string building and formatting, and mapping
 * small codes or names to GL wrap modes and sprite-mode numbers.
 */
package app.helpers

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import com.badlogic.gdx.graphics.GL20
import org.json.JSONObject
import com.badlogic.gdx.math.Interpolation as n_2

fun systemBarInsets(view: View, insets: WindowInsetsCompat): Insets =
    insets.getInsets(WindowInsetsCompat.Type.systemBars())

/**
 * Gives curve(t) * scale + offset; for example, a linear curve with t=0.5, scale 4 and offset 1
 * gives 3.
 */
fun interpolate(interpolation: n_2, t: Float, scale: Float, offset: Float) =
    interpolation.apply(t) * scale + offset

fun StringBuilder.appendEntry(map: Map<*, *>?, suffix: Char) = append(map).append(suffix).toString()

/**
 * Codes 1 to 3 map to GL wrap constants, and any other code throws NullPointerException.
 */
fun Int.wrapMode(): Int {
    return when(this) {
        1 -> GL20.GL_MIRRORED_REPEAT
        2 -> GL20.GL_CLAMP_TO_EDGE
        3 -> GL20.GL_REPEAT
        else -> throw NullPointerException()
    }
}

fun JSONObject.jsonBooleanEquals(name: String?, value: Boolean?) = value!! == optBoolean(name)

fun String.formatString(vararg args: Any?) = String.format(this, *args)


/**
 * A null name throws NullPointerException, and names other than single, random and animated throw
 * IllegalArgumentException.
 */
fun fromName2(name: String?): Int {
    if (name == null) {
        throw NullPointerException("Name is null")
    }
    return when (name) {
        "single" -> 1
        "random" -> 2
        "animated" -> 3
        else -> throw IllegalArgumentException("No enum constant com.badlogic.gdx.graphics.g2d.ParticleEmitter.SpriteMode.$name")
    }
}

fun Any?.checkNotCastable() {
    if (this != null) { throw ClassCastException() }
}

fun Int.sumLengths(other: Int, text: String) = text.length + this + other
