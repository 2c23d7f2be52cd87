/*
 * Checks FlagMaskFilter with the mask 0b0110. A holder with 0b0100 matches, one with 0b0101 does
 * not because bit 0 lies outside the mask, and a plain string never matches.
 */
package com.startapp.sdk.filter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.startapp.sdk.adsbase.FlagHolder;

import org.junit.Test;

public class FlagMaskFilterTest {
    @Test
    public void matchesHoldersWhoseFlagsLieInTheMask() {
        FlagMaskFilter filter = new FlagMaskFilter(0b0110);
        assertTrue(filter.matches((FlagHolder) () -> 0b0100));
        assertFalse(filter.matches((FlagHolder) () -> 0b0101));
        assertFalse(filter.matches("no holder"));
    }
}
