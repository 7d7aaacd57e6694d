/*
 * Wraps each double in a BigDecimal, does one arithmetic step on it and rounds the result half-up
 * back to a double. add, sub and div round to 2 places; mul takes the number of places from its
 * caller.
 */
package com.garlenia.chncpa.utils

import java.math.BigDecimal
import java.math.BigDecimal.ROUND_HALF_UP

/**
 * 四舍五入
 */
object UtilsBigDecimal {

    const val DECIMAL_POINT_NUMBER = 2//保留的小数位

    /**
     * 加法运算
     */
    @JvmStatic
    fun add(d1: Double, d2: Double): Double {
        // 进行加法运算
        val b1 = BigDecimal.valueOf(d1)
        // valueOf uses the double's shortest decimal string, so add(0.1, 0.2) sums 0.1 + 0.2 = 0.3
        // exactly and returns 0.3.
        val b2 = BigDecimal.valueOf(d2)
        return b1.add(b2).setScale(2, ROUND_HALF_UP).toDouble()
    }

    /**
     * 减法运算
     */
    @JvmStatic
    fun sub(d1: Double, d2: Double): Double {
        // 进行减法运算
        val b1 = BigDecimal(d1)
        // The constructor takes the double's exact binary value, e.g. 0.1 becomes
        // 0.1000000000000000055…, and only the setScale below trims it to 2 places.
        val b2 = BigDecimal(d2)

        return b1.subtract(b2).setScale(2, ROUND_HALF_UP).toDouble()
    }

    /**
     * 乘法运算
     */
    @JvmStatic
    fun mul(d1: Double, d2: Double, decimalPoint: Int): Double {
        // 进行乘法运算
        val b1 = BigDecimal.valueOf(d1)
        val b2 = BigDecimal.valueOf(d2)

        // Half-up at the caller's precision: mul(1.005, 1.0, 2) gives 1.005, which rounds to 1.01.
        return b1.multiply(b2).setScale(decimalPoint, ROUND_HALF_UP).toDouble()
    }


    /**
     * 除法运算
     */
    @JvmStatic
    fun div(d1: Double, d2: Double): Double {
        // 这里指定了小数点位数和模式 处理了不能整除情况
        val b1 = BigDecimal.valueOf(d1)
        val b2 = BigDecimal.valueOf(d2)
        // Rounding is done in the divide itself, so non-terminating quotients work: div(1.0, 3.0)
        // returns 0.33. A zero divisor throws ArithmeticException.
        return b1.divide(b2, 2, ROUND_HALF_UP).toDouble()
    }
}
