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
        return new HashSet<>(Arrays.asList(FamilySangam.getFamilyNumbers(n)));
    }

    @Test
    public void eachDigitIsKeptOrSwappedAndReordered() {
        HashSet<String> f = family("123");
        assertEquals(new HashSet<>(Arrays.asList("123", "128", "137", "178", "236", "268", "367", "678")), f);
        // Every member has the same family, and 0 ranks after 9.
        assertEquals(f, family("678"));
        assertEquals(new HashSet<>(Arrays.asList("120", "125", "157", "170", "256", "260", "567", "670")), family("120"));
    }

    @Test
    public void duplicatesAreDropped() {
        assertEquals(Arrays.asList("555", "550", "500", "000"), Arrays.asList(FamilySangam.getFamilyNumbers("555")));
    }

    @Test
    public void anythingButAPattiHasNoFamily() {
        for (String n : new String[] {"321", "012", "12", "1234", "12a", "Line"}) {
            assertEquals(n, 0, FamilySangam.getFamilyNumbers(n).length);
        }
    }
}
