/*
 * ArrayList of name and URL entries, with a lookup from name to URL.
 */
package com.renvavo.nextvproject.RTX;

import java.util.ArrayList;

public class RTXArry<T extends RTXModle> extends ArrayList<T> {
    @Override
    public boolean add(T element) {
        super.add(element);
        return true;
    }

    /**
     * contains relies on equals, which RTXModle does not override, so only the same object counts
     * as present; two entries with equal fields are both added.
     */
    public boolean addIfNotPresent(T element) {
        if (!contains(element)) {

            add(element);
            return true;
        }
        return false;
    }

    public boolean removeByValue(T element) {return remove(element);}

    /**
     * Linear scan that returns the URL of the first entry whose name equals key, or null; a null
     * key never matches.
     */
    public String getDNSUrlByDNSName(String key) {
        for(T Element : this)
        {
            if(Element.DNSName.equals(key)) {
                // Pair gefunden, Wert zurückgeben
                return Element.DNSUrl;
            }
        }
        // Pair nicht gefunden
        return null;
    }

}
