package com.ralmebex.model;

import java.io.Serializable;

/**
 * Base of the server's models: each one has a string id and can travel in intent extras.
 */
public class BaseEntity implements Serializable {

    public String id;
}
