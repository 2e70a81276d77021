/*
 * Mutable pair of strings: a name used as the lookup key in RTXArry and the URL that lookup
 * returns.
 */
package com.renvavo.nextvproject.RTX;

public class RTXModle {
    public String DNSName;
    public String DNSUrl;
}
