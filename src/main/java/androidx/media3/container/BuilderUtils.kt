/*
 * Top-level helpers that each wrap a few platform or library calls. They log warnings, put spans
 * on styled text, append to or build strings, build RelativeLayout params with rules, turn small
 * int codes into booleans, read buffers, register broadcast receivers, find views and fill maps.
 * They share no state. Several helpers write into a StringBuilder or HashMap that the caller
 * passes in and owns, so the result also holds whatever that object held before the call.
 */
@file:JvmName("a_2")

package androidx.media3.container

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.RelativeLayout

import androidx.media3.common.util.Log
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewLabels

import com.anythink.basead.ui.SdkBannerATView
import com.anythink.basead.ui.component.emdcardimprove.RedPacketPage
import com.anythink.core.common.c.t_2
import com.anythink.core.common.t.o_2
import com.anythink.core.d.b_2

import java.nio.ByteBuffer
import java.util.HashMap
import java.util.Locale

import kotlin.jvm.internal.Intrinsics

/**
 * The value is turned into decimal text and placed after the prefix, so value 5 with prefix "n="
 * logs "n=5" at warning level under the tag.
 */
fun A(value: Int, prefix: String, tag: String) {
    Log.w(tag, prefix + value.toString())
}

/**
 * Changes the caller's builder in place: text from start up to, but not including, end is
 * underlined, and the flags control how the span grows when text is inserted at its edges.
 */
fun B(builder: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
    builder.setSpan(UnderlineSpan(), start, end, flags)
}

fun C(prefix: String, message: String, tag: String) {
    Log.w(tag, prefix + message)
}

/**
 * Returns nothing; the caller reads the builder afterwards, e.g. "t=", 42, "ms" adds "t=42ms"
 * after the existing contents.
 */
fun D(builder: StringBuilder, prefix: String, value: Long, suffix: String) {
    builder.append(prefix)
    builder.append(value)
    builder.append(suffix)
}

/**
 * Both rules are single-argument verbs with no anchor view, added to the same params object in
 * order.
 */
fun E(
    width: Int,
    height: Int,
    rule1: Int,
    rule2: Int
): RelativeLayout.LayoutParams {
    val lp = RelativeLayout.LayoutParams(width, height)
    lp.addRule(rule1)
    lp.addRule(rule2)
    return lp
}

// Codes 1 and 2 map to true, 3 and 4 to false; any other code is rejected.
fun Int.a(): Boolean {
    // Read together with b, the four codes are told apart: code 1 gives a=true, b=true; 2 gives
    // true, false; 3 gives false, true; 4 gives false, false.
    return when (this) {
        1, 2 -> true
        3, 4 -> false
        else -> throw NullPointerException()
    }
}

// Codes 1 and 3 map to true, 2 and 4 to false; any other code is rejected.
fun Int.b(): Boolean {
    return when (this) {
        1 -> true
        2 -> false
        3 -> true
        4 -> false
        else -> throw NullPointerException()
    }
}

fun ByteBuffer.c(bufPos: Int): Byte {
    // Absolute read that leaves the buffer position unchanged: with position 10 and bufPos 3 it
    // returns the byte at index 13, and it throws IndexOutOfBoundsException if that index is at or
    // past the limit.
    return get(position() + bufPos)
}

fun d(
    minuend: Int,
    subtrahend: Int,
    multiplier: Int,
    cap: Int
): Int {
    // Only an upper bound is applied, so negative products pass through; e.g. (10 - 4) * 3 = 18
    // with cap 15 returns 15, and Int overflow wraps before the cap is compared.
    return minOf((minuend - subtrahend) * multiplier, cap)
}

fun Map<*, *>.e(seed: Int, multiplier: Int): Int {
    // The map hash is taken from its contents, so equal maps give equal results; an empty map
    // hashes to 0, so seed 2 and multiplier 3 give 6.
    return (seed + hashCode()) * multiplier
}

fun String.f(multiplier: Long, offset: Long): Long {
    // toLong throws NumberFormatException for text that is not a plain integer; "12" with
    // multiplier 1000 and offset 5 gives 12005.
    return toLong() * multiplier + offset
}

fun g(
    action: String,
    context: Context,
    receiver: BroadcastReceiver
): Intent? {
    // Registers the receiver for exactly one action and returns the current sticky broadcast for
    // it, or null when there is none.
    return context.registerReceiver(receiver, IntentFilter(action))
}

fun h(view: SdkBannerATView, type: String, id: String): View? {
    // The id passed to findViewById comes from o_2.a with the view's context and the two strings;
    // the lookup covers only this view's subtree and yields null when nothing matches.
    return view.findViewById(
        o_2.a(
            view.context,
            type,
            id
        )
    )
}

fun i(view: RedPacketPage, type: String, id: String): View? {
    return view.findViewById(
        o_2.a(
            view.context,
            type,
            id
        )
    )
}

fun j(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams {
    // Adds one anchorless rule; k is the variant whose rule names an anchor view id.
    val lp = RelativeLayout.LayoutParams(width, height)
    lp.addRule(rule)
    return lp
}

fun k(
    width: Int,
    height: Int,
    verb: Int,
    anchor: Int
): RelativeLayout.LayoutParams {
    val lp = RelativeLayout.LayoutParams(width, height)
    // The verb is tied to the anchor id, e.g. RelativeLayout.BELOW with a sibling's id puts the
    // view under that sibling.
    lp.addRule(verb, anchor)
    return lp
}

fun b_2.l(): com.anythink.core.d.a_2? {
    return b(t_2.b().p())
}

fun Int.m(second: Int, separator: String): String {
    // Receiver first, then separator, then second: 3.m(4, "x") gives "3x4".
    return "$this$separator$second"
}

fun n(number: Int, prefix: String, separator: String): String {
    // The number comes last here: n(7, "id", "_") gives "id_7".
    return "$prefix$separator$number"
}

fun o(
    context: Context,
    dp: Float,
    builder: StringBuilder,
    input: String,
    pattern: String
): String {
    // The whole builder content, including anything the caller appended earlier, becomes the
    // replacement. The pattern is a regex, so literal metacharacters need escaping, and "$" or "\"
    // in the replacement are read as group references or escapes.
    builder.append(o_2.b(context, dp))
    return input.replace(pattern.toRegex(), builder.toString())
}

fun p(view: RecyclerView, builder: StringBuilder): String {
    // Returns all the builder text, not only the appended label.
    builder.append(RecyclerViewLabels.exceptionLabel(view))
    return builder.toString()
}

fun q(first: String, second: String, third: String, fourth: String): String {
    return first + second + third + fourth
}

fun r(
    builder: StringBuilder,
    value: Int,
    input: String,
    pattern: String
): String {
    // Same replacement rules as o: with an empty builder, value 42, input "w={w}" and pattern
    // "\{w\}" the result is "w=42".
    builder.append(value)
    return input.replace(pattern.toRegex(), builder.toString())
}

fun s(
    builder: StringBuilder,
    first: String,
    second: String,
    third: String,
    fourth: String
): String {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
    return builder.toString()
}

fun t(
    locale: Locale?,
    localeExpression: String,
    text: String,
    targetLocale: Locale,
    resultExpression: String
): String {
    // Throws NullPointerException with localeExpression in its message when locale is null; the
    // lowercasing itself uses only targetLocale.
    Intrinsics.checkNotNullExpressionValue(locale, localeExpression)
    val lower = text.lowercase(targetLocale)
    Intrinsics.checkNotNullExpressionValue(lower, resultExpression)
    return lower
}

fun u(value: String, suffix: String): StringBuilder {
    // Returns a new builder, so the value string itself is not changed.
    return StringBuilder(value).append(suffix)
}

fun v(
    key1: String,
    value1: String,
    key2: String,
    value2: String
): HashMap<String, String> {
    // If key1 equals key2, the single entry ends up holding value2.
    val map = HashMap<String, String>()
    map[key1] = value1
    map[key2] = value2
    return map
}

fun w(red: Int, green: Int, blue: Int, map: HashMap<String, Int>, key: String) {
    // Color.rgb packs the components with full alpha, e.g. 255, 0, 0 stores 0xFFFF0000; components
    // are expected to be in 0..255.
    map[key] = Color.rgb(red, green, blue)
}

fun x(
    first: Int,
    second: Int,
    separator: String,
    suffix: String,
    builder: StringBuilder
) {
    // Appends, for example, 3, 4, "x", "px" as "3x4px" after the builder's existing text.
    builder.append(first)
    builder.append(separator)
    builder.append(second)
    builder.append(suffix)
}

fun y(
    value1: Int,
    value2: Int,
    key1: String,
    key2: String,
    map: HashMap<String, Int>
) {
    // Existing entries under either key are overwritten; when the keys are equal, value2 is kept.
    map[key1] = value1
    map[key2] = value2
}

fun z(
    style: Int,
    builder: SpannableStringBuilder,
    spanStart: Int,
    spanEnd: Int,
    flags: Int
) {
    // The style is a Typeface style constant such as bold or italic, applied over the same
    // half-open range as in B.
    builder.setSpan(StyleSpan(style), spanStart, spanEnd, flags)
}
