/*
 * Tests FamilySangam.getFamilyNumbers, which expands a patti into its family. In the cases shown,
 * each digit is kept or swapped as a 1↔6, 2↔7, 3↔8 pair, and repeated results are dropped. Input
 * that is not three digits in this rising order yields an empty array, as with 321, 012, 12 or
 * letters.
 */
package com.evveza.androidmatkaa;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FamilyRuleTest {
    static HashSet<String> family(String n) {
        // Compares as a set, so the order of the returned pattis does not matter here.
        return new HashSet<>(Arrays.asList(FamilySangam.getFamilyNumbers(n)));
    }

    @Test
    public void eachDigitKeptOrSwappedReorderedWithoutDuplicates() {
        HashSet<String> f = family("123");
        assertEquals(new HashSet<>(Arrays.asList("123", "128", "137", "178", "236", "268", "367", "678")), f);
        assertEquals(f, family("678"));
        // Swapping among 5s and 0s gives only four distinct pattis, and their order is asserted
        // too.
        assertEquals(Arrays.asList("555", "550", "500", "000"), Arrays.asList(FamilySangam.getFamilyNumbers("555")));
        for (String n : new String[] {"321", "012", "12", "12a", "Line"}) {
            assertEquals(n, 0, FamilySangam.getFamilyNumbers(n).length);
        }
    }
}
