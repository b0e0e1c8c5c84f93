/*
 * Checks, with plain JUnit, how one de object files what the a and b overloads are given. Values
 * under one key are expected in four separate lists with duplicates kept, the key listed once in
 * a(), and the sq passed alone returned by f().
 */
package com.google.android.gms.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.b.sq;
import com.google.android.gms.b.su;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class deTest {

    @Test
    public void collectsValuesPerKeyInFourLists() {
        de collected = new de();
        su key = new su();
        sq first = new sq();
        sq second = new sq();
        collected.a(key, first);
        // The second identical add is expected to stay, so b() maps the key to [first, first].
        collected.a(key, first);
        collected.b(key, second);
        collected.a(key, "added");
        collected.b(key, "removed");
        collected.a(key);
        collected.a(second);

        assertEquals(Arrays.asList(first, first), collected.b().get(key));
        assertEquals(Arrays.asList(second), collected.e().get(key));
        assertEquals(Arrays.asList("added"), collected.c().get(key));
        assertEquals(Arrays.asList("removed"), collected.d().get(key));
        assertEquals(Collections.singleton(key), collected.a());
        assertSame(second, collected.f());
    }
}
