/*
 * Checks ColorUtils hex parsing and formatting and its scaling of colour channels.
 */
package com.dalderen.planningpoker.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The hex field of the card dialog and the toolbar's shade rest on these.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest {

    @Test
    public void hexTextParsesByItsLength() {
        // Text of up to six digits gets full alpha, so "F00" is 0xFF0F0000 rather than shorthand
        // red; eight digits carry their own alpha.
        assertEquals(0xFF000000, ColorUtils.parseColor(""));
        assertEquals(0xFF00000A, ColorUtils.parseColor("a"));
        assertEquals(0xFF0F0000, ColorUtils.parseColor("F00"));
        assertEquals(0xFF12AB34, ColorUtils.parseColor("#12AB34"));
        assertEquals(0x80FF0000, ColorUtils.parseColor("#80FF0000"));
        // The boolean decides whether the alpha byte is written.
        assertEquals("12AB34", ColorUtils.toHexString(0xFF12AB34, false));
        assertEquals("8012AB34", ColorUtils.toHexString(0x8012AB34, true));
    }

    @Test
    public void scaleKeepsAlphaRoundsAndCaps() {
        // Alpha 0x80 is kept; 0xA1 × 1.25 = 201.25 rounds to 0xC9 and 0xE0 × 1.25 = 280 caps at
        // 0xFF.
        assertEquals(0x80A0C9FF, ColorUtils.scaleColor(0x8080A1E0, 1.25f));
        // 0xC9 × 0.5 = 100.5 rounds up to 101, which is 0x65.
        assertEquals(0xFF656565, ColorUtils.scaleColor(0xFFC9C9C9, 0.5f));
    }
}
