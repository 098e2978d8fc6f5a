/*
 * Stand-in for the Drive REST v3 client (google-api-services-drive), whose server cannot be had
 * here. It keeps the signed-in account's files in a local folder (noBackupFilesDir/drive/ACCOUNT),
 * one sub-folder per file id holding the file under its name, and serves the calls the app makes:
 * files().list() in the "drive" space, get(id) as media, create(metadata, content) and
 * update(id, metadata, content).
 */
package com.google.api.services.drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.AbstractInputStreamContent;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

public class Drive {

    private final java.io.File root;

    Drive(java.io.File root) {
        this.root = root;
    }

    public Files files() {
        return new Files();
    }

    public static final class Builder {

        private final HttpRequestInitializer initializer;

        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer initializer) {
            this.initializer = initializer;
        }

        public Builder setApplicationName(String applicationName) {
            return this;
        }

        /**
         * The real builder only configures the HTTP client, but this one reads the credential's
         * context and selected account now, so both must already be set; the transport, JSON
         * factory and application name are ignored.
         */
        public Drive build() {
            GoogleAccountCredential credential = (GoogleAccountCredential) initializer;
            return new Drive(new java.io.File(credential.getContext().getNoBackupFilesDir(), "drive/" + credential.getSelectedAccount().name));
        }
    }

    public class Files {

        public List list() {
            return new List();
        }

        public Get get(String fileId) {
            return new Get(fileId);
        }

        public Create create(File metadata, AbstractInputStreamContent content) {
            return new Create(metadata, content);
        }

        public Update update(String fileId, File metadata, AbstractInputStreamContent content) {
            return new Update(fileId, metadata, content);
        }

        public class List {

            private String spaces = "drive";

            public List setSpaces(String spaces) {
                this.spaces = spaces;
                return this;
            }

            /**
             * Every stored file comes back in one list with no page token, and none at all when
             * the spaces lack drive; the real call returns results a page at a time.
             */
            public FileList execute() throws IOException {
                java.util.List<File> files = new ArrayList<>();
                java.io.File[] folders = root.listFiles();
                if (folders != null && Arrays.asList(spaces.split(",")).contains("drive")) {
                    for (java.io.File folder : folders) {
                        files.add(new File().setId(folder.getName()).setName(stored(folder.getName()).getName()));
                    }
                }
                return new FileList().setFiles(files);
            }
        }

        public class Get {

            private final String fileId;

            Get(String fileId) {
                this.fileId = fileId;
            }

            public InputStream executeMediaAsInputStream() throws IOException {
                return new FileInputStream(stored(fileId));
            }
        }

        public class Create {

            private final File metadata;
            private final AbstractInputStreamContent content;

            Create(File metadata, AbstractInputStreamContent content) {
                this.metadata = metadata;
                this.content = content;
            }

            public File execute() throws IOException {
                // Ids are random UUIDs here, not ids assigned by the Drive server.
                String id = UUID.randomUUID().toString();
                write(new java.io.File(root, id), metadata.getName() == null ? "Untitled" : metadata.getName(), content);
                return new File().setId(id).setName(stored(id).getName());
            }
        }

        public class Update {

            private final String fileId;
            private final File metadata;
            private final AbstractInputStreamContent content;

            Update(String fileId, File metadata, AbstractInputStreamContent content) {
                this.fileId = fileId;
                this.metadata = metadata;
                this.content = content;
            }

            public File execute() throws IOException {
                java.io.File old = stored(fileId);
                String name = metadata.getName() == null ? old.getName() : metadata.getName();
                old.delete();
                write(old.getParentFile(), name, content);
                return new File().setId(fileId).setName(name);
            }
        }
    }

    // The one file kept in the folder of the given id; a missing id is a not-found error.
    private java.io.File stored(String fileId) throws IOException {
        java.io.File[] files = new java.io.File(root, fileId).listFiles();
        if (files == null || files.length == 0) {
            throw new FileNotFoundException("File not found: " + fileId);
        }
        return files[0];
    }

    private static void write(java.io.File folder, String name, AbstractInputStreamContent content) throws IOException {
        folder.mkdirs();
        try (OutputStream stream = new FileOutputStream(new java.io.File(folder, name))) {
            content.writeTo(stream);
        }
    }
}
