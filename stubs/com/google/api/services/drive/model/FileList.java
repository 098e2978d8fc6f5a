/*
 * Stand-in for google-api-services-drive's FileList model: one page of files.
 */
package com.google.api.services.drive.model;

import java.util.List;

public class FileList {

    private List<File> files;

    public List<File> getFiles() {
        return files;
    }

    public FileList setFiles(List<File> files) {
        this.files = files;
        return this;
    }
}
