/*
 * Color helpers for the app: scaling the RGB channels of a packed color, parsing hex color strings
 * of several lengths into a packed ARGB int, coloring an activity's status bar, and formatting a
 * color as uppercase hex. Each function is stateless and independent.
 */
@file:JvmName("ColorUtils")

package com.dalderen.planningpoker.util

import android.graphics.Color
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Scales an [Int] color by the given [factor] and returns the new [Int] color.
 *
 * @param color  The base [Int] color to shift.
 * @param factor The [Float] factor to shift the color by.
 * @return The new shifted [Int] color.
 */
fun scaleColor(color: Int, factor: Float): Int {
    val alpha = Color.alpha(color)
    // Each channel is multiplied and rounded separately while alpha is kept; e.g. red 200 with
    // factor 1.5 gives 300, which is capped to 255 below.
    val red = Math.round(Color.red(color) * factor)
    val green = Math.round(Color.green(color) * factor)
    val blue = Math.round(Color.blue(color) * factor)
    return Color.argb(
        alpha,
        Math.min(red, 255),
        Math.min(green, 255),
        Math.min(blue, 255)
    )
}

fun parseColor(color: String): Int {

    // A leading "#" is optional; "#FF8000" and "FF8000" parse the same way.
    var cr = color.takeIf { it.startsWith("#") }?.substring(1) ?: color

    var r: Int = 0
    var g: Int = -1
    var b: Int = -1
    var a: Int = -1

    if (cr.length == 0) {
        b = 0;
        g = b;
        r = b;
        a = 255;
    } else if (cr.length <= 2) {
        b = cr.toInt(16)
        g = 0
        r = 0
        a = 255
    } else {
        when (cr.length) {
            // Each channel takes one hex digit without doubling it, so "F00" yields red 15, not
            // 255.
            3 -> {
                r = cr.substring(0, 1).toInt(16)
                g = cr.substring(1, 2).toInt(16)
                b = cr.substring(2, 3).toInt(16)
                a = 255
            }
            4 -> {
                g = cr.substring(0, 2).toInt(16)
                b = cr.substring(2, 4).toInt(16)
                a = 255
            }
            5 -> {
                r = cr.substring(0, 1).toInt(16)
                g = cr.substring(1, 3).toInt(16)
                b = cr.substring(3, 5).toInt(16)
                a = 255
            }
            6 -> {
                // Six digits are read as RRGGBB with full alpha; "FF8000" gives 255, 128, 0.
                r = cr.substring(0, 2).toInt(16)
                g = cr.substring(2, 4).toInt(16)
                b = cr.substring(4, 6).toInt(16)
                a = 255
            }
            7 -> {
                // Seven and eight digits put alpha first, as AARRGGBB for eight.
                a = cr.substring(0, 1).toInt(16)
                r = cr.substring(1, 3).toInt(16)
                g = cr.substring(3, 5).toInt(16)
                b = cr.substring(5, 7).toInt(16)
            }
            8 -> {
                a = cr.substring(0, 2).toInt(16)
                r = cr.substring(2, 4).toInt(16)
                g = cr.substring(4, 6).toInt(16)
                b = cr.substring(6, 8).toInt(16)
            }
            else -> {
                b = -1
                g = -1
                r = -1
            }
        }
    }

    return Color.argb(a, r, g, b)
}

fun applyStatusBarColor(activity: AppCompatActivity, color: Int) {
    // The translucent-status flag must be cleared and the system-bar-background flag set, or the
    // window ignores statusBarColor.
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    activity.window.statusBarColor = color
}

fun toHexString(color: Int, addAlpha: Boolean = false): String {
    return if (addAlpha)
        // With alpha the full 32-bit value is printed, e.g. 0xFF336699 gives "FF336699"; otherwise
        // masking drops the alpha byte and gives "336699".
        String.format("%08X", color)
    else
        String.format("%06X", 0xFFFFFF and color)
}
