/*
 * Wraps a list of Contact entries in a Serializable holder, keeping the given list itself.
 */
package com.loopeer.android.apps.gofly.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactList implements Serializable {
    ArrayList<Contact> contacts;

    public ContactList(ArrayList<Contact> contacts ) {
        this.contacts = contacts;
    }
}
