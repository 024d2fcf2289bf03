package com.ralsavio.bean;

/**
 * Result bean of the login-code and feedback answers; only checked for null by its callers.
 */
public class Category {
    private String ID;
    private String Name;

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }
}
