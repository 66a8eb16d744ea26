/*
 * Plain model of a category with a public numeric id and name.
 */
package com.eltevel.core.models;

public class Category {
    public int mId;
    public String mName;
}
