/*
 * Collects entries keyed by su objects: a set of keys, four maps that each grow one ArrayList per
 * key on first append, and a single sq kept in f. Every getter returns the live collection, so
 * entries appended later are visible to earlier callers.
 */
package com.google.android.gms.c;

import com.google.android.gms.b.sq;
import com.google.android.gms.b.su;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class de {

    private final Set a;
    private final Map b;
    private final Map d;
    private final Map c;
    private final Map e;
    private sq f;

    public de() {
        a = new HashSet();
        b = new HashMap();
        d = new HashMap();
        c = new HashMap();
        e = new HashMap();
    }

    public Set a() {
        return a;
    }

    public void a(sq value) {
        f = value;
    }

    public void a(su key) {
        a.add(key);
    }

    /**
     * Appends to the list in map b (read through b()), creating the list on the key's first use;
     * duplicate values are kept in insertion order.
     */
    public void a(su key, sq value) {
        List list = (List) b.get(key);
        if(list == null) {
            list = new ArrayList();
            b.put(key, list);
        }
        list.add(value);
    }

    /**
     * Fills map d, which is returned by c(), not d().
     */
    public void a(su key, String value) {
        List list = (List) d.get(key);
        if(list == null) {
            list = new ArrayList();
            d.put(key, list);
        }
        list.add(value);
    }

    public Map b() {
        return b;
    }

    /**
     * Fills map c, which is returned by e(), not c().
     */
    public void b(su key, sq value) {
        List list = (List) c.get(key);
        if(list == null) {
            list = new ArrayList();
            c.put(key, list);
        }
        list.add(value);
    }

    /**
     * Fills map e, which is returned by d().
     */
    public void b(su key, String value) {
        List list = (List) e.get(key);
        if(list == null) {
            list = new ArrayList();
            e.put(key, list);
        }
        list.add(value);
    }

    public Map c() {
        return d;
    }

    public Map d() {
        return e;
    }

    public Map e() {
        return c;
    }

    public sq f() {
        return f;
    }
}
