/*
 * Pairs a name with a phone number that is encoded by StringCodec when the object is built, and
 * can be Java-serialized.
 */
package com.loopeer.android.apps.gofly.model;

import com.ralmebex.util.codec.StringCodec;

import java.io.Serializable;

public class Contact implements Serializable {

    public String name;
    public String phone;

    public Contact(String name, String phone) {
        this.name = name;
        try {
            // If encoding throws, the trace is printed and phone stays null.
            this.phone = StringCodec.encode(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
