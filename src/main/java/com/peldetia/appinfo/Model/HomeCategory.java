/*
 * Plain data holder for one home-screen category: name, description, background colour, link and a
 * nested icon object that carries only an image URL. The class has no setters or constructor, so
 * code outside it must fill its package-private fields.
 */
package com.peldetia.appinfo.Model;

public class HomeCategory {

    String category_name;
    String category_description;
    String background_color;
    String category_url;
    public CategoryIcon category_icon;

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_description() {
        return category_description;
    }

    public String getBackground_color() {
        return background_color;
    }

    public String getCategory_url() {
        return category_url;
    }

    public static class CategoryIcon {
        String url;

        public String getUrl() {
            return url;
        }
    }
}
