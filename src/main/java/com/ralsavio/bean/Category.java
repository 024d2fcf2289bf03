package com.ralsavio.bean;

/**
 * Result bean of the login-code and feedback answers; only checked for null by its callers.
 */
public class Category {
}
