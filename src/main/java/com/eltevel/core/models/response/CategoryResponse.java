/*
 * A response that holds the list of categories in a public field.
 */
package com.eltevel.core.models.response;

import com.eltevel.core.models.Category;

import java.util.List;

public class CategoryResponse {
    public List<Category> categories;
}
