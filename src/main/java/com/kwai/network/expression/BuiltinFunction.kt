/*
 * Defines the builtin functions of the expression language as singleton BuiltinFunction objects in
 * the companion, each overriding either the two-operand evaluate or the vararg evaluateArgs.
 * Numeric functions keep Int results as Int and otherwise return Double, while string predicates
 * return 1 or 0 rather than Boolean. while, if and toBool share one truthiness rule: null is
 * false, an Int or other Number is true when non-zero, a String when non-empty, a Boolean as
 * itself, and anything else is true. The random function draws from one shared Random that is
 * created on first use.
 */
package com.kwai.network.expression

import java.util.Locale
import kotlin.random.Random

/**
 * Represents builtin function
 */
abstract class BuiltinFunction @JvmOverloads constructor(name: String, argc: Int, flags: Int = 0) :
    BaseFunction(name, 0, 0, argc, flags or 1) {

    /**
     * Forwards its two operands to evaluateArgs, so a subclass that overrides only evaluateArgs is
     * still reached through this entry point.
     */
    @Deprecated("")
    override fun evaluate(
        context: Context2?,
        o1: Any?,
        o2: Any?,
    ): Any? =
        evaluateArgs(context, o1, o2)

    /**
     * error() throws IllegalStateException, so a subclass that overrides neither entry point fails
     * when it is called.
     */
    open fun evaluateArgs(context: Context2?, vararg args: Any?): Any? =
        error("argc>2 not implemented")

    companion object {
        @JvmField
        val max = object : BuiltinFunction("max", 2) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                // Two Ints are compared without conversion, so the result stays an Int.
                if (o1 is Int && o2 is Int) return maxOf(o1, o2)
                // Throws only when neither operand is a Number, so a single null operand falls
                // through to the cases below.
                if (o1 !is Number && o2 !is Number) throw IllegalArgumentException("max $o1,$o2")
                // A null operand yields the other operand unchanged, for example max(null, 3)
                // gives Int 3.
                if (o1 == null) return o2
                return if (o2 != null)
                    // Mixed numeric types are compared as Double, so max(2, 2.5) gives 2.5 and
                    // max(2L, 3) gives 3.0.
                    maxOf((o1 as Number).toDouble(), (o2 as Number).toDouble())
                else
                    o1
            }
        }

        @JvmField
        val min = object : BuiltinFunction("min", 2) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                // Follows the same rules as max: two Ints give an Int, a null side returns the
                // other side, and other numbers are compared as Double.
                if (o1 is Int && o2 is Int) return minOf(o1, o2)
                if (o1 !is Number && o2 !is Number) throw IllegalArgumentException("min $o1,$o2")
                if (o1 == null) return o2
                return if (o2 != null)
                    minOf((o1 as Number).toDouble(), (o2 as Number).toDouble())
                else
                    o1
            }
        }

        @JvmField
        val round = object : BuiltinFunction("round", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                if (o1 is Int) return o1
                if (o1 !is Number) throw IllegalArgumentException("round $o1")
                // kotlin.math.round sends ties to the even integer, so 2.5 becomes 2.0 and 3.5
                // becomes 4.0.
                val r = kotlin.math.round(o1.toDouble())
                // A result inside Int range is narrowed to Int, so 2.5 gives Int 2. A result of
                // 1e10 stays Double, and NaN fails both comparisons and is returned as NaN.
                return if (r <= Int.MAX_VALUE && r >= Int.MIN_VALUE)
                    r.toInt()
                else
                    r
            }
        }

        @JvmField
        val ceil = object : BuiltinFunction("ceil", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                if (o1 is Int) return o1
                if (o1 !is Number) throw IllegalArgumentException("ceil $o1")
                // Rounds up toward positive infinity, so ceil(-1.5) gives -1.0, which is then
                // narrowed to Int -1.
                val r = kotlin.math.ceil(o1.toDouble())
                return if (r <= Int.MAX_VALUE && r >= Int.MIN_VALUE)
                    r.toInt()
                else
                    r
            }
        }

        @JvmField
        val floor = object : BuiltinFunction("floor", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                if (o1 is Int) return o1
                if (o1 !is Number) throw IllegalArgumentException("floor $o1")
                // Rounds down toward negative infinity, so floor(-1.5) gives Int -2, while
                // floor(2.0) gives Int 2.
                val r = kotlin.math.floor(o1.toDouble())
                return if (r <= Int.MAX_VALUE && r >= Int.MIN_VALUE)
                    r.toInt()
                else
                    r
            }
        }

        @JvmField
        val abs = object : BuiltinFunction("abs", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                // An Int stays Int. kotlin.math.abs(Int.MIN_VALUE) returns Int.MIN_VALUE because
                // the positive value does not fit.
                if (o1 is Int) return kotlin.math.abs(o1)
                if (o1 !is Number) throw IllegalArgumentException("abs $o1")
                return kotlin.math.abs(o1.toDouble())
            }
        }

        @JvmField
        val isNan = object : BuiltinFunction("isNan", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                // An Int can never be NaN, and any non-number gives 0 instead of throwing.
                if (o1 is Int) return 0
                return if (o1 is Number && o1.toDouble().isNaN()) 1 else 0
            }
        }

        @JvmField
        val contains = object : BuiltinFunction("contains", 2) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                // The search string is checked first, so contains(5, null) gives 0 without
                // rejecting the non-string 5. A null on either side yields 0.
                return if (o2 is String) {
                    if (o1 is String) {
                        if (o1.contains(o2)) 1 else 0
                    } else if (o1 == null) {
                        0
                    } else {
                        throw IllegalArgumentException("contains() must be string: $o1")
                    }
                } else if (o2 == null) {
                    0
                } else {
                    throw IllegalArgumentException("contains() must be string: $o2")
                }
            }
        }

        @JvmField
        val startsWith = object : BuiltinFunction("startsWith", 2) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                // Uses the same argument rules as contains: a null on either side gives 0, and any
                // other non-string throws.
                return if (o2 is String) {
                    if (o1 is String) {
                        if (o1.startsWith(o2)) 1 else 0
                    } else if (o1 == null) {
                        0
                    } else {
                        throw IllegalArgumentException("startsWith() must be string: $o1")
                    }
                } else if (o2 == null) {
                    0
                } else {
                    throw IllegalArgumentException("startsWith() must be string: $o2")
                }
            }
        }

        @JvmField
        val endsWith = object : BuiltinFunction("endsWith", 2) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                // Uses the same argument rules as contains, and returns 1 only when o1 ends with
                // o2.
                return if (o2 is String) {
                    if (o1 is String) {
                        if (o1.endsWith(o2)) 1 else 0
                    } else if (o1 == null) {
                        0
                    } else {
                        throw IllegalArgumentException("endsWith() must be string: $o1")
                    }
                } else if (o2 == null) {
                    0
                } else {
                    throw IllegalArgumentException("endsWith() must be string: $o2")
                }
            }
        }

        @JvmField
        val toUpperCase = object : BuiltinFunction("toUpperCase", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                return if (o1 is String) {
                    // Uses the device's default locale, so the result can differ by locale, for
                    // example for the letter i under Turkish rules. A null input passes through as
                    // null.
                    o1.uppercase(Locale.getDefault())
                } else if (o1 == null) {
                    null
                } else {
                    throw IllegalArgumentException("toUpperCase() must be string: $o1")
                }
            }
        }

        @JvmField
        val toLowerCase = object : BuiltinFunction("toLowerCase", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                return if (o1 is String) {
                    // Uses the default locale just like toUpperCase, and a null input also yields
                    // null.
                    o1.lowercase(Locale.getDefault())
                } else if (o1 == null) {
                    null
                } else {
                    throw IllegalArgumentException("toLowerCase() must be string: $o1")
                }
            }
        }

        @JvmField
        val split = object : BuiltinFunction("split", 2) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                // Unlike contains, a null separator throws here rather than giving a neutral
                // result.
                return if (o2 is String) {
                    if (o1 is String) {
                        // The separator is treated as a regex and trailing empty pieces are
                        // dropped. For example, "a.b" split by "." matches every character, giving
                        // four empty pieces, and all of them are removed, which leaves an empty
                        // array.
                        o1.split(o2.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    } else if (o1 == null) {
                        null
                    } else {
                        throw IllegalArgumentException("split() must be string: $o1")
                    }
                } else {
                    throw IllegalArgumentException("split() must be string: $o2")
                }
            }
        }

        @JvmField
        val replace = object : BuiltinFunction("replace", 3) {
            override fun evaluateArgs(context: Context2?, vararg args: Any?): Any? {
                // Replaces every literal occurrence of the second string with the third, with no
                // regex handling.
                if (args[0] is String && args[1] is String && args[2] is String)
                    return (args[0] as String).replace(args[1] as String, args[2] as String)
                // A null subject yields null, while any other non-string combination throws.
                if (args[0] == null)
                    return null
                throw IllegalArgumentException("replace() must be string: ${args[0]}, ${args[1]}, ${args[2]}")
            }
        }

        @JvmField
        val whileLoop: BuiltinFunction = object : BuiltinFunction("while", 2) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                // Both arguments must be Blocks, so the condition and the body are re-evaluated on
                // every pass instead of being fixed values.
                if (o1 !is Block || o2 !is Block)
                    throw IllegalArgumentException("while() arg must be a block".toString())

                var r: Any? = null
                while (true) {
                    // The condition is evaluated again before each body run, and nothing bounds
                    // the number of iterations.
                    val condValue = o1.evaluate(context, "while()")
                    val cond = when (condValue) {
                        null -> false
                        is Int -> condValue != 0
                        is Number -> condValue.toDouble() != 0.0
                        is String -> condValue.isNotEmpty()
                        is Boolean -> condValue
                        else -> true
                    }
                    if (!cond)
                        break
                    // Only the last body value is kept, so the result is null when the condition
                    // is falsy on the first check.
                    r = o2.evaluate(context, "while{}")
                }
                return r
            }
        }

        @JvmField
        val toStr = object : BuiltinFunction("toString", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any {
                // A null input becomes the empty string rather than the text "null".
                return o1?.toString() ?: ""
            }
        }

        @JvmField
        val toInt = object : BuiltinFunction("toInt", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any {
                // Numbers are truncated toward zero, so 2.9 gives 2 and -2.9 gives -2. Text goes
                // through String.toInt, so "2.5" or "" throws NumberFormatException.
                return when {
                    o1 == null -> 0
                    o1 is Number -> o1.toInt()
                    o1 is Boolean -> if (o1) 1 else 0
                    else -> o1.toString().toInt()
                }
            }
        }

        @JvmField
        val toDouble = object : BuiltinFunction("toDouble", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any {
                // A null input returns Int 0, not Double 0.0, so the result type differs from
                // every other branch.
                if (o1 == null) return 0
                if (o1 is Number) return o1.toDouble()
                if (o1 is Boolean) return if (o1) 1.toDouble() else 0.toDouble()
                return o1.toString().toDouble()
            }
        }

        @JvmField
        val toBool = object : BuiltinFunction("toBool", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any {
                // Applies the shared truthiness rule, so toBool(0.0) and toBool("") are false, and
                // any other object is true.
                return when (o1) {
                    null -> false
                    is Int -> o1 != 0
                    is Number -> o1.toDouble() != 0.0
                    is String -> o1.isNotEmpty()
                    is Boolean -> o1
                    else -> true
                }
            }
        }

        @JvmField
        val time = object : BuiltinFunction("time", 0) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any {
                // Returns seconds as a Double that keeps the milliseconds as a fraction, so 1234
                // ms becomes 1.234.
                return System.currentTimeMillis() / 1000.0
            }
        }

        @JvmField
        val print = object : BuiltinFunction("print", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any {
                // The argument is ignored, nothing is written, and the result is always 1.
                return 1
            }
        }

        @JvmField
        val eval = object : BuiltinFunction("eval", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                // Runs the block in the caller's own context, so any changes it makes stay visible
                // to the caller.
                if (o1 is Evalable)
                    return o1.evaluate(context, "eval")
                throw IllegalArgumentException("eval() must be block: $o1")
            }
        }

        @JvmField
        val eval2 = object : BuiltinFunction("eval2", 2) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                if (o1 is Evalable) {
                    // Builds a fresh context that shares the caller's variables but takes o2 as
                    // its value. A null caller context throws NullPointerException at the !!
                    // below.
                    val context2 = Context2().apply {
                        value = context!!.value
                        // The caller's variables object is assigned only when it is non-null,
                        // otherwise the new context keeps its own default.
                        if (context.variables != null) {
                            variables = context.variables
                        }
                        // The block sees o2 as its current value, for example eval2(block, 5) runs
                        // the block with value 5.
                        value = o2
                    }
                    return o1.evaluate(context2, "eval2")
                }
                throw IllegalArgumentException("eval2() must be block: $o1")
            }
        }

        @JvmField
        val ifElse = object : BuiltinFunction("if", 3) {
            override fun evaluateArgs(context: Context2?, vararg args: Any?): Any? {
                // Applies the same truthiness rule as toBool to the condition argument.
                val cond = when (args[0]) {
                    null -> false
                    is Int -> args[0] != 0
                    is Number -> (args[0] as Number).toDouble() != 0.0
                    is String -> (args[0] as String).isNotEmpty()
                    is Boolean -> args[0] as Boolean
                    else -> true
                }
                // Only the chosen branch is evaluated, and a branch that is not Evalable is
                // returned as it is, so if(0, 1, 2) gives 2.
                var r = if (cond) args[1] else args[2]
                val nameToLog = if (cond) "if" else "if.else"
                return if (r is Evalable) {
                    r.evaluate(context, nameToLog)
                } else {
                    r
                }
            }
        }

        @JvmField
        val coalesce = object : BuiltinFunction("coalesce", 2) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Any? {
                // Only null falls through to o2, so coalesce(0, 5) gives 0 and coalesce("", 5)
                // gives "".
                return o1 ?: o2
            }
        }


        @JvmField
        val compareVersion = object : BuiltinFunction("compareVersion", 2) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Int {
                // Null sorts before any version and two nulls count as equal. Two strings are
                // compared by VersionUtil, and other types throw.
                return if (o1 == null) {
                    if (o2 == null)
                        0
                    else
                        -1
                } else if (o2 == null) {
                    1
                } else if (o1 is String && o2 is String) {
                    VersionUtil.compare(o1, o2)
                } else {
                    throw IllegalArgumentException("compareVersion $o1,$o2 is not supported")
                }
            }
        }

        // The Random is shared by every randomInt call. It stays null until the first call, and
        // because the field is public, a caller can assign a seeded instance beforehand.
        @JvmField
        var random: Random? = null

        @JvmField
        val randomInt = object : BuiltinFunction("random", 1) {
            override fun evaluate(context: Context2?, o1: Any?, o2: Any?): Int {
                // The bound must be an Int, otherwise the cast throws ClassCastException. nextInt
                // returns a value in [0, bound) and throws IllegalArgumentException when the bound
                // is 0 or below.
                val upperBound = o1 as Int
                if (random == null) {
                    random = Random(System.currentTimeMillis())
                }
                return random!!.nextInt(upperBound)
            }
        }
    }
}
