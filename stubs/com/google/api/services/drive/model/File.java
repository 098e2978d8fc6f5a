/*
 * Stand-in for google-api-services-drive's File model: a Drive file's id and name.
 */
package com.google.api.services.drive.model;

public class File {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public File setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public File setName(String name) {
        this.name = name;
        return this;
    }
}
