/*
 * Holds an id and lists of posts, sections and home categories as one response container.
 */
package com.peldetia.appinfo.Model;

import java.util.ArrayList;

public class BaseEntity {

    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<Posts> posts;
    public ArrayList<Sections> sections;
    public ArrayList<HomeCategory> home_category;

}
