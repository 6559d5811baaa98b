/*
 * Checks that Util.gotoDateChange formats a half-past-noon server timestamp as a 12-hour time with
 * PM.
 */
package com.peldetia.appinfo;

import static org.junit.Assert.assertEquals;

import com.peldetia.appinfo.Server.Util;

import org.junit.Test;

import java.util.Locale;

public class UtilTest {

    @Test
    public void aServerTimeAtNoonShowsAsPm() {
        Locale given = Locale.getDefault();
        // Pins the US locale so the AM/PM text is fixed, then restores the previous default so
        // later tests keep theirs.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("12:30 PM", Util.gotoDateChange("2026-12-17 12:30:00"));
        } finally {
            Locale.setDefault(given);
        }
    }
}
