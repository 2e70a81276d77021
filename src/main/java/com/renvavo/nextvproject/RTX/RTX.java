/*
 * Fills an RTXArry with server entries parsed from JSON text: one top-level array, each element
 * giving a name and a URL.
 */
package com.renvavo.nextvproject.RTX;

import com.renvavo.nextvproject.RTX.UI.SplashRTX;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class RTX
{

   public static void pushDNS(RTXArry target , String toLoad)
   {
       try {
           JSONObject wholeObject = new JSONObject(toLoad);
           // Entries are collected apart and copied into target only after the whole array has
           // parsed, so a JSONException midway leaves target unchanged.
           ArrayList<RTXModle> loaded = new ArrayList<>();

           // Array auf der obersten Ebene lesen
           JSONArray jsonarray = wholeObject.getJSONArray(SplashRTX.nativeDecryptName("d3fdd1d998a727df3c3d13c73294f333"));

           // Durch das Array iterieren und Elemente zur obersten Liste hinzufügen
           for (int i = 0; i < jsonarray.length(); i++) {
               JSONObject jsonobject = jsonarray.getJSONObject(i);
               // getString throws when a key is missing, which abandons the whole load.
               String DNSName = jsonobject.getString(SplashRTX.nativeDecryptName("910420f2bf52a70a134c17e07153e914"));
               String DNSUrl = jsonobject.getString(SplashRTX.nativeDecryptName("fca16804e51f729237ae778deb4563a4"));
               RTXModle ins = new RTXModle();
               ins.DNSName = DNSName;
               ins.DNSUrl = DNSUrl;
               loaded.add(ins);

           }
           // An empty array still clears target.
           target.clear();
           target.addAll(loaded);
       } catch (JSONException e) {
           e.printStackTrace();
       }
   }

}
